package base

// The view models under com.torvozo... know the app's view-model base by this name.
typealias BaseViewModel = app.ui.base.LiveDataHolder
