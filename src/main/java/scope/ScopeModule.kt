package scope

/** The fragment component's module; it holds no state. */
class ScopeModule
