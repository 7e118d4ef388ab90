/*
 * Adapts a Play Services Task into an RxJava Single source, forwarding the result on success and
 * the exception on failure, and skipping both once the subscriber has disposed.
 */
package uk.co.obrinor.mappers

import com.google.android.gms.tasks.Task

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

import uk.co.obrinor.models.exceptions.TaskOutputIsNullException

class TaskSingle<T>(private val task: Task<T>): SingleOnSubscribe<T> {

    override fun subscribe(emitter: SingleEmitter<T>) {

        task.addOnSuccessListener {
            if (!emitter.isDisposed) {
                // A null result is reported as TaskOutputIsNullException, because a Single cannot
                // emit null.
                it?.let {
                    emitter.onSuccess(it)
                } ?: kotlin.run {
                    emitter.onError(TaskOutputIsNullException())
                }
            }
        }.addOnFailureListener {
            if (!emitter.isDisposed) {
                emitter.onError(it)
            }
        }
    }
}
