package kotlinx.coroutines.selects

import kotlin.coroutines.coroutineContext

internal suspend fun whileSelect(builder: Function1<SelectBuilder<Boolean>, Unit>) {
    while (true) {
        val select = SelectImplementation<Boolean>(coroutineContext)
        builder(select)
        // Another round runs only while the selected clause yields true.
        if (!select.g()) return
    }
}
