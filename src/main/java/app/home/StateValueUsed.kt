package app.home

/**
 * The activity that hosts the home tab (MainActivity); HomeFragment keeps it as its callback.
 */
interface StateValueUsed
