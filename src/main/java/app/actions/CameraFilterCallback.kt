/*
 * Handles three kinds of filter dialog events, picked by handlerType: 0 fills the adapter with a
 * loaded list, 1 moves the highlighted selection and scrolls to it, and any other value applies
 * the filter to the recording activity's camera. p1 is cast to whatever type the branch expects,
 * so the caller must pair each handlerType with a matching payload.
 */
package app.actions

import androidx.recyclerview.widget.LinearLayoutManager
import com.torvozo.videovoicechanger.valsavia.ui.recordvideo.RecordVideoActivity

class CameraFilterCallback(
    private val self: CameraFilterDialog,
    private val handlerType: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {

        when (handlerType) {
            0->{

                self.filterAdapter.setItems(p1 as List<CameraFilter>)
            }

            1->{

                // Both positions are looked up before selectedItems is reassigned, so the old row
                // can still be found and redrawn without its highlight.
                val oldPosition = self.filterAdapter.items.indexOf(self.filterAdapter.selectedItems)

                val newPosition = self.filterAdapter.items.indexOf(p1 as CameraFilter)

                self.filterAdapter.selectedItems = p1

                self.filterAdapter.notifyItemChanged(oldPosition)

                self.filterAdapter.notifyItemChanged(newPosition)


                // The scroll position comes from the view model's list; when that LiveData is
                // still empty the result is null and nothing scrolls.
                val position = self.viewModel.filterList.value?.indexOf(p1)

                if (position != null) {
                    (self.binding.filterList.layoutManager as LinearLayoutManager).scrollToPosition(
                        position
                    )
                }

            }

        else->{
                // The cast throws if the dialog sits in any other activity; a detached dialog
                // gives null and is skipped.
                val recordVideoActivity = self.activity as RecordVideoActivity?
                if (recordVideoActivity != null) {
                    recordVideoActivity.cameraRecorder?.setFilter(FilterEffect.create((p1 as CameraFilter).filterType, recordVideoActivity))
                }

            }
        }


    }

}
