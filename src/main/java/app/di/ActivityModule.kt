package app.di

/** The activity component's module; it holds no state (the activity itself is the component's). */
class ActivityModule
