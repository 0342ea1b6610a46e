package unnamed

class SuspendWrapper(
    @JvmField val action: SuspendingAction,
    @JvmField val block: Function2<*, *, *>,
) : SuspendingAction {

    override fun await(collector: ValueCollector, continuation: ResumeCallback): Any? {
        // Delegates to the inner action, handing it the collector wrapped together with this
        // wrapper.
        val result = action.await(ContinuationWrapper(collector, this), continuation)
        // The suspension marker is passed up unchanged; any other result completes with the unit value.
        return if (result === CoroutineMarkers.suspendedMarker()) result else UnitValue.VALUE
    }
}
