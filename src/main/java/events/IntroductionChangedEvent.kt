package events

/**
 * EventBus event: the stored introductions changed; IntroductionPresenter reloads its screen's app
 * for the default target.
 */
class IntroductionChangedEvent
