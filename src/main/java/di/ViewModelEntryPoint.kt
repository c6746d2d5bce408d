package di

/**
 * Entry point through which the retained view model factory reaches the application component.
 */
interface ViewModelEntryPoint
