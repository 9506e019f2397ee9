package `in`.priveFen.mvvm.utill

import app.di.BaseApplication

/**
 * The manifest's application. Its start builds the one application component (BaseApplication).
 */
class MyApplication : BaseApplication()
