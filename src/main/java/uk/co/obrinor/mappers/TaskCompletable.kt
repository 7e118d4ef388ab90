package uk.co.obrinor.mappers

import com.google.android.gms.tasks.Task

import io.reactivex.CompletableEmitter as c_2
import io.reactivex.CompletableOnSubscribe as e_2

class TaskCompletable(private val task: Task<Void>): e_2 {

    /**
     * Each listener checks isDisposed, so nothing is signalled after the subscriber has gone.
     */
    override fun subscribe(emitter: c_2) {
        task.addOnSuccessListener {
            if (!emitter.isDisposed) {
                emitter.onComplete()

            }
        }.addOnFailureListener {
            if (!emitter.isDisposed) {
                emitter.onError(it)
            }
        }
    }
}
