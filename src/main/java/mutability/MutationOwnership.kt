package mutability

/** Marks one round of edits of a builder; build() starts a new one. */
class MutationOwnership
