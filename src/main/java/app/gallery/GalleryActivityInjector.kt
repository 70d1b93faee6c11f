package app.gallery

/** Hilt member injector interface the activity component (app.core.AppComponent) implements. */
interface GalleryActivityInjector
