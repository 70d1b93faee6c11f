package model

/**
 * One breadcrumb of the folder path shown by the audio pickers: the folder and its title.
 */
class PathItem(val path: String, val title: String)
