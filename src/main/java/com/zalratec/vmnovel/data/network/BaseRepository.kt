/*
 * Extends BaseModel and adds getInstance, which creates a BaseRepository the first time it is
 * called and returns that same object afterwards. It checks the field once before taking a lock on
 * the class object and again inside it.
 */
package com.zalratec.vmnovel.data.network

import me.goldze.mvvmhabit.base.BaseModel

class BaseRepository : BaseModel() {

    private lateinit var instance: BaseRepository

    fun getInstance(): BaseRepository {
        if (!this::instance.isInitialized) {
            synchronized(BaseRepository::class.java) {
                if (!this::instance.isInitialized) {
                    instance = BaseRepository()
                }
            }
        }
        return instance
    }
}
