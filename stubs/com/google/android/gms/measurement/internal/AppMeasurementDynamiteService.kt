// Stand-in for Google Analytics' AppMeasurementDynamiteService: l is the measurement it serves.
package com.google.android.gms.measurement.internal

import measurement.ServiceProvider

class AppMeasurementDynamiteService(@JvmField val l: ServiceProvider)
