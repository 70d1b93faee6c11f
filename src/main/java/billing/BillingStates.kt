package billing

// Whether the owned purchases have been read from the store yet.
enum class SubscriptionsState { LOADING, LOADED }

// Whether the product list has been read from the store yet.
enum class ProductsState { LOADING, LOADED }
