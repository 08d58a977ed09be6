package mutability

/** Counts what a bulk edit found, e.g. the keys two merged maps share. */
class MutationResult {
    /**
     * Starts at 0 and edits only add to it, so reusing it needs a reset.
     */
    var count = 0
}
