package app.viewmodel2

/**
 * Entry point through which [ViewModelFactory] reaches the view model providers of a view-model
 * component.
 */
interface ViewModelMapEntryPoint
