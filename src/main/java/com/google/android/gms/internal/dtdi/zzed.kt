/*
 * Continuation that turns a Boolean task into a Void task. A true result gives a successful task
 * with a null value. A false result gives a failed task holding an ApiException with status 13 and
 * the message shown.
 */
package com.google.android.gms.internal.dtdi

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class zzed : Continuation<Boolean, Task<Void?>> {

    override fun then(task: Task<Boolean>): Task<Void?> {
        zzet.zza
        // Reading result rethrows if the incoming task failed, so that failure carries through
        // instead of counting as false.
        return if (task.result) {
            Tasks.forResult(null)
        } else {
            Tasks.forException(
                ApiException(
                      Status(
                          13,
                       "listener already unregistered"
                          )
                      )
                  )
        }
    }
}
