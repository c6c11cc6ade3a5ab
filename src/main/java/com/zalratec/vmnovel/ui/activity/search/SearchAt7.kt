/*
 * Runs a search screen where each edit of the text field asks the server for suggestions, and
 * submitting posts a keyword search whose reply replaces those suggestions. The helper listener
 * and callback classes call back in through the companion bridges. Suggestions arrive in
 * showResultOrHot and search replies in showVideoResult; both rebuild resultItems, the list the
 * adapter was created with. History words come from PrefsManager and are redrawn as tags after
 * each search. The hot list and an optional feed ad are drawn once when the screen starts.
 */
package com.zalratec.vmnovel.ui.activity.search

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.BarUtils
import com.zalratec.vmnovel.AppConfig
import com.zalratec.vmnovel.BaseActivity
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.Statistics
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.NavVideoItemBean
import com.zalratec.vmnovel.data.entity.SearchHotResp
import com.zalratec.vmnovel.data.entity.SearchResultResp
import com.zalratec.vmnovel.data.entity.VideoBean
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.utils.FileUtils
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.MLog
import com.zalratec.vmnovel.utils.ToastUtils
import com.zalratec.vmnovel.utils.imgloader.ImgLoader
import com.zalratec.vmnovel.utils.manager.AdManagerCSJ
import com.zalratec.vmnovel.utils.manager.AdManagerGDT
import com.zalratec.vmnovel.utils.manager.AdManagerJHCSJ
import com.zalratec.vmnovel.utils.manager.PrefsManager
import kotlinx.android.synthetic.main.a2f3e71d9181a67b_at_search7.*
import kotlinx.android.synthetic.main.search_hot_item.view.*

class SearchAt7 : BaseActivity(), View.OnClickListener, SearchEventListener {

    // Kept as a field so search and onFastSearch can detach and re-attach this same watcher instance.
    lateinit var beforeSearchWatcher: TextWatcher
    // Always reloaded from PrefsManager rather than edited here, so the tags show whatever order
    // and contents the stored history has.
    lateinit var historySearchWords: MutableList<String>
    // The same list instance is handed to SearchResultAdp, so it is cleared and refilled in place
    // instead of being reassigned.
    private val resultItems = mutableListOf<SearchResultEntity>()
    // Holds the videos of the latest search reply; addVideoResults appends to it.
    private val resultVideos= mutableListOf<VideoBean>()
    // The suggest request whose reply may still be shown; a search or a newer request replaces it.
    internal var suggestCallback: SearchSuggestCallback? = null

    companion object {

        private var searchWordKey = "search_word"

        /**
         * A null or empty word is not put in the intent, so initData finds no extra and opens the
         * screen without searching.
         */
        fun start(con: Context, searchWord: String? = "") {
            val intent = Intent(con, SearchAt7::class.java)
            if (!searchWord.isNullOrEmpty()) {
                intent.putExtra(searchWordKey, searchWord)
            }
            // A new-task flag lets this be started from a non-activity context such as the
            // application.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            con.startActivity(intent)
        }

        // Bridges for the listener and callback classes, which cannot reach the private members
        fun handleSearchResult(act: SearchAt7, data: SearchResultResp?, content: String) {
            act.showVideoResult(data, content)
        }

        fun handleHotResp(act: SearchAt7, data: SearchHotResp) {
            act.renderHotSearch(data)
        }

        fun handleSuggestList(act: SearchAt7, items: List<NavVideoItemBean>?) {
            act.showResultOrHot(items)
        }

        fun onSuggestInput(act: SearchAt7, content: String?) {
            act.requestSuggest(content)
        }
    }

    // A non-empty list shows one type-0 row per suggestion. A null or empty list falls back to the
    // hot list, plus history when there are any words, and hides the keyboard.
    private fun showResultOrHot(items: List<NavVideoItemBean>?) {
        mNoDataView.visibility = View.GONE
        if (!items.isNullOrEmpty()) {
            resultItems.clear()
            searchResultAdp.reset()

            mHotRv.visibility = View.GONE
            history_layout.visibility = View.GONE

            // Three suggestions give three SearchResultEntity(0) rows, each holding one
            // NavVideoItemBean, in the server's order.
            for (i in 0 until items.size) {
                val res = SearchResultEntity(0)
                res.navVideoItem = items[i]
                resultItems.add(res)
            }
            searchResultAdp.replaceData(resultItems)
        } else {
            //关键词显示热门和历史
            resultItems.clear()
            mRstRv.visibility = View.GONE
            mHotRv.visibility = View.VISIBLE
            if (historySearchWords.isNotEmpty()) {
                history_layout.visibility = View.VISIBLE
            }

            searchResultAdp.replaceData(resultItems)

            KeyboardUtils.hideSoftInput(this)
            resetInput(false, true)
        }
    }
    // The whole reply becomes a single type-1 row, and its videos are also copied into
    // resultVideos. An empty or missing video list leaves the current rows as they are and only
    // hides the no-data and history views.
    private fun showVideoResult(data: SearchResultResp?, content: String) {
        val videos = data?.video_list
        mNoDataView.visibility = View.GONE
        history_layout.visibility = View.GONE
        if (!videos.isNullOrEmpty()) {
            resultItems.clear()
            resultVideos.clear()
            resultVideos.addAll(videos)
            val res = SearchResultEntity(1)
            // Safe to assert here, because videos is non-empty only when data was non-null.
            res.searchResult = data!!
            resultItems.add(res)
            searchResultAdp.replaceData(resultItems)

        }
    }

    // Unlike showVideoResult, this appends one type-1 row per video to the rows already shown.
    private fun addVideoResults(datas: List<VideoBean>) {
        for (i in 0 until datas.size) {
            val res = SearchResultEntity(1)
            res.video = datas[i]
            resultItems.add(res)
        }
        resultVideos.addAll(datas)
        searchResultAdp.replaceData(resultItems)
    }


    // A null word is dropped, but an empty one is still passed to PrefsManager.
    fun saveHistory(content: String?) {
        if (content == null) return
        PrefsManager.appendSearchHistory(content)
        historySearchWords = PrefsManager.getSearchHistory()
        refreshHistoryTags()
    }


    // clearInput empties the field, which also fires its text watchers. dismissIme drops focus and
    // hides the keyboard through the window token.
    private fun resetInput(clearInput: Boolean, dismissIme: Boolean) {
        if (clearInput) {
            mSearchContentEt?.setText("")
        }
        if (dismissIme) {
            mSearchContentEt?.clearFocus()
            val decorView = window.peekDecorView()
            // peekDecorView returns null until the window has a decor view; the keyboard is then
            // left as it is.
            if (decorView != null) {
                val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.hideSoftInputFromWindow(decorView.windowToken, 0)
            }
        }
    }


    lateinit var searchResultAdp: SearchResultAdp

    // The exit animation has to be set right after super.finish for it to replace the default
    // transition.
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.am_stay_300, R.anim.am_out_to_right)
    }

    // initRecycler must run before any suggest or result callback, because those callbacks use the
    // lateinit adapter. Hot search is never requested for the "jinglingbfq" app id. A word given
    // by the caller is searched at once.
    override fun initData() {
        initViews()
        loadHistory()
        initRecycler()
        intent.getStringExtra(searchWordKey)?.let { search(1, it) }
        // Every view used here comes from a Kotlin synthetic import bound to one layout. The other
        // layout chosen by getLayoutId must therefore use the same view ids.
        if (FunUtils.getAppID() != "jinglingbfq") {
            loadHotSearch()
        }
    }

    // An empty field shows the hot list right away instead of sending a request. Otherwise the
    // body carries a single "kw" entry, as the search request does.
    private fun requestSuggest(content: String?) {
        if (content.isNullOrEmpty()) {
            showResultOrHot(null)
            return
        }
        val builder = hashMapOf<String, String>()
        builder["kw"] = content
        val body = FunUtils.retrofit_post_json(builder)
        val callback = SearchSuggestCallback(this)
        // The new callback replaces the stored one before subscribing, so only the newest request
        // can still show its reply.
        suggestCallback = callback
        BookApi.getInstanceStatic().SearchSuggest(body).subscribe(callback)
    }

    private fun loadHistory() {
        historySearchWords = PrefsManager.getSearchHistory()
        refreshHistoryTags()
    }

    private fun loadHotSearch() {
        BookApi.getInstance().HotrConf().subscribe(SearchHotCallback(this))
    }
    private fun initRecycler() {
        searchResultAdp = SearchResultAdp(this, resultItems)
        // A single-span grid with vertical scrolling turned off, so the result list does not
        // scroll by itself.
        val glm = object : GridLayoutManager(this, 1) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        mRstRv.layoutManager = glm
        mRstRv.adapter = searchResultAdp
    }

    private fun initViews() {
        // leave room for the status bar
        layout.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        mClearInputView.setOnClickListener(this)
        tv_cancelTv.setOnClickListener(this)
        btn_close.setOnClickListener(this)
        // On each edit, close shows when the field is empty, and clear plus cancel when it is not;
        // the suggest watcher clears the current suggestions and requests new ones.
        mSearchContentEt.addTextChangedListener(SearchInputWatcher(this))
        mSearchContentEt.setOnFinishComposingListener(NoOpTextCallback)
        mSearchContentEt.setOnEditorActionListener(SearchEditorActionListener(this))

        beforeSearchWatcher =SuggestTextWatcher(this)

        mSearchContentEt.addTextChangedListener(beforeSearchWatcher)


    }
    // An empty history hides the block and leaves any old tags and the clear listener untouched.
    private fun refreshHistoryTags() {
        if (historySearchWords.isEmpty()) {
            history_layout.visibility = View.GONE
            return
        }else {
            history_layout.visibility = View.VISIBLE

        }
        // Clearing asks for confirmation first, then hides the emptied block.
        iv_search_item_title.setOnClickListener(ClearHistoryClickListener(this))
        mTags.removeAllViews()

        val params = ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT)


        // show at most ten history words
        var count = 0
        for (key in historySearchWords) {
            // With fifteen stored words, count reaches 10 after the tenth tag, and the loop stops
            // before the eleventh.
            if (count > 9) break

            count++
            val textViewKey = TextView(this)
            textViewKey.text = key
            textViewKey.setTextColor(Color.parseColor("#999999"))
            textViewKey.setBackgroundColor(Color.parseColor("#2c2c2c"))
            // Padding is in raw pixels, so tag size varies with screen density.
            textViewKey.setPadding(30, 10, 30, 10)
            mTags.addView(textViewKey, params)

            // Tapping a tag searches that word; a long press is handed the tag view together with
            // the word.
            textViewKey.setOnClickListener(KeywordClickListener(this, key))

            textViewKey.setOnLongClickListener(HistoryLongClickListener(this, key, textViewKey))
        }
    }



    override fun getLayoutId(): Int {
        // The same app id check is used in initData and initStatusBar, so each app id gets a
        // matching layout, status bar and hot-search behaviour.
        return if (FunUtils.getAppID() == "jinglingbfq"){
            R.layout.a2f3e71d9181a67b_at_search7_jingling
        }else {
            R.layout.a2f3e71d9181a67b_at_search7
        }

    }

    override fun getPageName(): String {
        return Statistics.SEARCH
    }

    override fun initStatusBar() {
        // This app id gets a transparent status bar with dark icons; every other id gets a black
        // bar with light icons.
        if (FunUtils.getAppID() == "jinglingbfq"){
            com.gyf.immersionbar.ImmersionBar.with(this)
                .reset()
                .navigationBarColor(R.color.colorStatusBar)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .init()
        }else {
            com.gyf.immersionbar.ImmersionBar.with(this)
                .reset()
                .navigationBarColor(R.color.colorStatusBar)
                .statusBarColor(R.color.black)
                .statusBarDarkFont(false)
                .init()
        }

    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.mClearInputView -> {
                // Empties the field but keeps the keyboard open, so typing can continue.
                resetInput(true, false)
            }
            R.id.tv_cancelTv -> {
                val key = mSearchContentEt?.text?.toString()
                XsApp.getInstance().logEvent(Statistics.searchDirectRank, key)
                // search(1) with no key reads the word from the field.
                search(1)
            }
            R.id.btn_close -> {

                val key = mSearchContentEt?.text?.toString()
                // With an empty field, close leaves the screen. Otherwise it only empties the
                // field and returns to the hot list.
                if(key.isNullOrEmpty()) {
                    KeyboardUtils.hideSoftInput(this)
                    resetInput(false, true)
                    finish()
                } else {
                    mSearchContentEt?.setText(null)
                    showResultOrHot(null)

                }


            }
        }
    }
    private fun renderHotSearch(data: SearchHotResp) {
        val layoutInflater = LayoutInflater.from(this)

        // The feed ad is placed only when the SEARCH_STREAM slot is switched on and ads are
        // enabled for the app. Otherwise the ad container stays hidden.
        if(FunUtils.AdsIsOpen("SEARCH_STREAM") && XsApp.adsEnabled) {
            var Merchant = FunUtils.getCurAdMerchant("SEARCH_STREAM")
            // When the chosen merchant is GDT but its SDK is not initialised, the merchant is
            // asked for a second time.
            if(Merchant == AppConfig.AD_GDT && !AdManagerGDT.isInit()){
                Merchant = FunUtils.getCurAdMerchant("SEARCH_STREAM")
            }
            MLog.e("Merchant",Merchant)
            layout_feed.removeAllViews()
            // Each merchant pops one preloaded feed ad. A CSJ ad is added through FeedViewAdder
            // once it binds, while GDT and JHCSJ ads are added to the container at once.
            if(Merchant == AppConfig.AD_CSJ) {
                val ad = AdManagerCSJ.popShuJiaListFeed()
                if (ad != null) {
                    FunUtils.bindAdListener(ad, FeedViewAdder(this))
                }
            }else if(Merchant == AppConfig.AD_GDT) {
                MLog.e("isInit == ",AdManagerGDT.isInit())
                if (AdManagerGDT.isInit()) {
                    val ad = AdManagerGDT.popShuJiaListFeed()
                    if (ad != null) {
                        layout_feed.addView(ad)
                        ad.render()
                    }
                }
            }else if(Merchant == AppConfig.AD_JHCSJ) {
                val ad = AdManagerJHCSJ.popShuJiaListFeed()
                if (ad != null) {
                    layout_feed.addView(FileUtils.getExpressAdView(layout,ad))
                }
            }
            // The container is made visible even when no ad could be popped.
            layout_feed.visibility = View.VISIBLE
        } else {
            layout_feed.visibility = View.GONE
        }

        // Expects data.data to be non-null. Each hot entry inflates one block with a cover image
        // and its own vertical list of items. The blocks are appended to mHotList without clearing
        // it first.
        for (item in data.data!!) {

            val itemView = View.inflate(mHotList.context, R.layout.search_hot_item, null)
            mHotList.addView(itemView)

            ImgLoader.loadBookCover(itemView.search_icon, item.cover)
            val recyclerView = itemView.search_rv
            recyclerView.adapter = SearchHotAdapter(this, layoutInflater, item)
            val layoutManager = LinearLayoutManager(this)
            layoutManager.orientation = LinearLayoutManager.VERTICAL
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter!!.notifyDataSetChanged()

        }
    }

    // An empty key reads the word from the field, and a blank word only shows a toast. Otherwise
    // the search is logged, the keyboard is hidden, the word is saved to history and the loading
    // view is shown. The JSON request is then posted, and its callback keeps the word.
    fun search(page: Int, key: String = "") {
        var content = key
        if (content.isEmpty()) {
            content = mSearchContentEt.text.toString()
        }
        if (content.isBlank()) {
            ToastUtils.showToast("请输入内容")
            return
        }

        // The searched word is written back into the field, so tapped keywords and field text stay
        // in step for reporting and history. The suggest watcher is detached meanwhile, and a
        // suggestion still on its way is dropped, so no late suggestion replaces the results.
        mSearchContentEt.removeTextChangedListener(beforeSearchWatcher)
        mSearchContentEt.setText(content)
        mSearchContentEt.addTextChangedListener(beforeSearchWatcher)
        suggestCallback = null
        XsApp.getInstance().logEvent(Statistics.searchKeyword, mSearchContentEt?.text?.toString())
        resetInput(false, true)
        saveHistory(content)

        showLoading()
        val builder = hashMapOf<String, String>()
        builder["kw"] = content


        val jsonBody =  FunUtils.retrofit_post_json(builder)

        // The reply reaches showVideoResult through handleSearchResult.
        BookApi.getInstanceStatic().SearchResult(jsonBody).subscribe(SearchResultCallback(this, content))
    }
    override fun onResumeData() {
    }

    override fun onDataRefresh() {

    }

    // The suggest watcher is still attached here, so filling the field also requests suggestions
    // for the word.
    override fun fillSearchText(word: String?) {
        if (word != null) {
            mSearchContentEt.setText(word)
            mSearchContentEt.setSelection(word.length)
        }
    }


    // For the word "abc", search(1) reads "abc" back from the field. search then removes the
    // watcher again, which does nothing, and re-attaches it, so the watcher ends up attached
    // exactly once.
    override fun onFastSearch(word: String, start: Int) {
        // detach the suggestion watcher so setting the text does not trigger a suggest request
        mSearchContentEt.removeTextChangedListener(beforeSearchWatcher)
        mSearchContentEt.setText(word)
        mSearchContentEt.setSelection(word.length)
        search(1)
    }

    // Binds one hot-list row: the video name, its rank, and a click listener for the video.
    inner class SearchRankViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var iconView: FrameLayout

        var rankView: TextView
        var nameView: TextView

        init {
            nameView = view.findViewById(R.id.video_name)
            rankView = view.findViewById(R.id.video_rank)
            iconView = view.findViewById(R.id.video_icon)
        }


        fun bind(data: NavVideoItemBean, index: Int) {
            nameView.text = data.video_name
            // Ranks are shown from 1, so index 0 is shown as "1".
            rankView.text = (index+1).toString()
            nameView.setOnClickListener(VideoItemClickListener(this, data))
            // Only the first three ranks get a medal background; other rows keep whatever
            // background their view already had.
            if (index == 0) {
                iconView.setBackgroundResource(R.drawable.ic_hot_search_one)

            }else if (index == 1){
                iconView.setBackgroundResource(R.drawable.ic_hot_search_two)

            }else if (index == 2){
                iconView.setBackgroundResource(R.drawable.ic_hot_search_three)

            }
        }

    }

}
