package app.redirect

/** Marker MainActivity implements; nothing reads it through this type. */
interface StateBaseUsed
