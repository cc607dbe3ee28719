package kotlinx.coroutines.selects

internal suspend fun whileSelect(builder: Function1<SelectBuilder<Boolean>, Unit>) {
    // Another round runs only while the selected clause yields true.
    while (select<Boolean> { builder(this) }) {
    }
}
