/*
 * Wraps Play Services Tasks as RxJava types by handing each Task to TaskCompletable or TaskSingle
 * inside Completable.create or Single.create.
 */
package uk.co.obrinor.utilities

import com.google.android.gms.tasks.Task
import io.reactivex.Single
import io.reactivex.Completable
import uk.co.obrinor.mappers.TaskCompletable
import uk.co.obrinor.mappers.TaskSingle

fun Task<Void>.toCompletable(): Completable {
    return Completable.create(TaskCompletable(this))
}

fun <T> Task<T>.toSingle(): Single<T> {
    return Single.create(TaskSingle(this))
}
