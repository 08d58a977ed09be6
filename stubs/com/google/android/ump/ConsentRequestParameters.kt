// Stand-in for the UMP consent SDK's ConsentRequestParameters (default parameters).
package com.google.android.ump

class ConsentRequestParameters
