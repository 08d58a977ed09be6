// Stand-in for the UMP consent SDK's ConsentRequestParameters (default parameters: not under the age of consent).
package privacy

class ConsentRequest(val tagForUnderAgeOfConsent: Boolean = false)
