/*
 * Adapts a Play Services Task with no result into an RxJava Completable source: success completes
 * and failure errors, each only while the subscriber is still undisposed.
 */
package uk.co.obrinor.mappers

import com.google.android.gms.tasks.Task

import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

class TaskCompletable(private val task: Task<Void>): CompletableOnSubscribe {

    override fun subscribe(emitter: CompletableEmitter) {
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
