package factory

/**
 * Entry point through which an activity reaches its view model keys and components.
 */
interface ViewModelFactoryModule
