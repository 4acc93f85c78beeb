package loaders

import loaderdata.DataLoader

/** Receives a loader's results. */
interface LoadCallbacks {
    fun onLoadFinished(loader: DataLoader, data: Any?)
}
