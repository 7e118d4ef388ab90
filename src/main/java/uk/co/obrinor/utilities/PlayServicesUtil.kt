package uk.co.obrinor.utilities

import com.google.android.gms.tasks.Task
import io.reactivex.Single as A_2
import io.reactivex.Completable as b_2
import uk.co.obrinor.mappers.TaskCompletable
import uk.co.obrinor.mappers.TaskSingle

/**
 * This is limited to Task<Void>, which carries no result value. Tasks with a result go through
 * toSingle.
 */
fun Task<Void>.toCompletable(): b_2 {
    return b_2.create(TaskCompletable(this))
}

/**
 * The task's result type T is kept through TaskSingle.
 */
fun <T> Task<T>.toSingle(): A_2<T> {
    return A_2.create(TaskSingle(this))
}
