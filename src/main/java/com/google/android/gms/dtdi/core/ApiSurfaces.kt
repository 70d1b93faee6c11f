package com.google.android.gms.dtdi.core

/**
 * Holds a list of api surfaces.
 */

class ApiSurfaces(
    val apiSurfaces: MutableList<ApiSurface>)
