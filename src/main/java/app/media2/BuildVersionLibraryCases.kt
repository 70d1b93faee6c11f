package app.media2

// Library code that R8 folded into BuildVersion: the cases and roles below are ones no app code
// constructs, written against SDK and library internals that are not in this build, so they
// stand here, out of the build (build/left-out.txt), as they stood in BuildVersion.

// BuildVersion, first-commit lines 42-56

    abstract fun processRequest(
        context: Context,
        type: String,
        params: RequestParams,
        tasks: TaskHandler,
        appData: AppData
    )

    abstract fun processOptions(
        context: Context,
        params: RequestParams,
        tasks: TaskHandler,
        appData: AppData
    )

// BuildVersion, first-commit lines 499-530
        }

        fun mergeSelections(style: SubtitleStyle?, ids: Array<String>?, map: Map<String, SubtitleStyle>): SubtitleStyle? {
            var style = style
            if (style == null) {
                if (ids == null) {
                    return null
                } else {
                    if (ids.size == 1) {
                        // A single id returns the map's own instance, so callers that change the
                        // result change the map entry.
                        style = map[ids[0]]
                    } else if (ids.size > 1) {
                        // Several ids are merged into a fresh style in array order. An empty ids
                        // array leaves the result null.
                        style = SubtitleStyle()

                        for (id in ids) {
                            style.inherit(map[id])
                        }
                    }
                }
            } else if (ids != null && ids.size == 1) {
                // A non-null style is changed in place and returned.
                style.inherit(map[ids[0]])
            } else if (ids != null && ids.size > 1) {
                for (id in ids) {
                    style.inherit(map[id])
                }
            }

            return style

