/*
 * Selects the tapped episode one-based, so position 0 selects episode 1.
 */
package com.zalratec.vmnovel.video.detail

import android.view.View

class EpisodeClickListener(private val holder: VideoDownloadFragment.EpisodeViewHolder, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.fragment.selectEpisode(position + 1, 1)
    }
}
