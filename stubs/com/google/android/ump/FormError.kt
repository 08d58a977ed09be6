// Stand-in for the UMP consent SDK's FormError: an error code and its message.
package com.google.android.ump

class FormError(val errorCode: Int, val message: String)
