// Stand-in for the UMP consent SDK's ConsentRequestParameters (default parameters).
package privacy

class ConsentRequest
