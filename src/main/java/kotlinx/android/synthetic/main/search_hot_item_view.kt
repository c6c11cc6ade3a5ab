// Stand-in for the Kotlin Android Extensions view accessors of layout search_hot_item.
package kotlinx.android.synthetic.main.search_hot_item.view

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zalratec.vmnovel.R

val View.search_icon: ImageView get() = findViewById<ImageView>(R.id.search_icon)!!
val View.search_rv: RecyclerView get() = findViewById<RecyclerView>(R.id.search_rv)!!
