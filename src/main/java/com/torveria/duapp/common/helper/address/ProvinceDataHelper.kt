/*
 * Drives a multi-level address picker. It fetches the address tree through AddressApi and keeps
 * one cached list per level beside the path of confirmed choices. It publishes page items,
 * selection state, the chosen address and an overseas-search flag through LiveData. loadRootLevel
 * or restoreSelectedPath starts a session, rebuilding levels from the nested children the server
 * returns for a filter. selectItem trims deeper levels, appends the choice and, unless it is of
 * leafAddressType, requests the children and caches them one level down. navigateToLevel and
 * checkSearchText only re-render from the cache; all fields are mutated without locking and
 * LiveData values are set directly, so calls belong on the main thread.
 */
package com.torveria.duapp.common.helper.address

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import app.address.AddressApi
import app.log2.AppLogger
import com.torveria.duapp.common.helper.address.adapter.model.AddressSelectAddressModel
import com.torveria.duapp.common.helper.address.adapter.model.AddressSelectHotAddressModel
import com.torveria.duapp.common.helper.address.adapter.model.AddressSelectSpaceModel
import com.torveria.duapp.common.helper.address.adapter.model.AddressSelectTitleModel
import com.torveria.duapp.common.helper.address.model.AddressDataResponseModel
import com.torveria.duapp.common.helper.address.model.AddressFilter
import com.torveria.duapp.common.helper.address.model.AddressRequestModel
import com.torveria.duapp.common.helper.address.model.AddressRootResponseModel
import com.torveria.duapp.common.helper.address.model.AddressSelectedModel
import com.torveria.duapp.common.helper.address.model.AddressSelectionState
import com.torveria.duapp.common.helper.address.model.AddressType
import com.torveria.duapp.common.helper.address.model.ExtraAddressInfoModel
import com.torveria.duapp.common.helper.address.model.HotCityResponseModel
import com.torveria.duapp.common.helper.address.model.ParsedAddressLevels
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback

/**
 * Selecting an item whose addressType equals leafAddressType ends the walk and publishes the
 * address; showStreetLevel gates the extra empty street entry on street levels.
 */
class ProvinceDataHelper(
    private val context: Context,
    private val showStreetLevel: Boolean,
    private val showAddressDesc: Boolean,
    private val tabCode: Int,
    private val needOverseasAddress: Boolean?,
    private val leafAddressType: String,
) {
    /**
     * Index into cachedLists of the page being shown; it can be one past the last cached list
     * while that level is still loading.
     */
    internal var currentLevel = 0
    /**
     * Code highlighted on a level that has no confirmed entry yet, set only by restoreSelectedPath
     * from a matched leaf.
     */
    internal var pendingSelectedCode: String? = null
    /**
     * True from the moment selectItem asks for children until a response for that level is cached.
     */
    internal var pendingNextLevel = false
    /**
     * Fetched once: queryAddressTree asks for hot cities only while this is still null.
     */
    private var hotCities: List<HotCityResponseModel>? = null
    /**
     * Names and codes from the last response, used by publishSelectedAddress for province, city
     * and district when the path lacks them; cleared on any new selection or reset.
     */
    private var extraAddressInfo: ExtraAddressInfoModel? = null
    /**
     * Entry i is the list shown on level i; it may hold one more entry than confirmedPath, the
     * level still awaiting a choice.
     */
    internal val cachedLists = arrayListOf<List<AddressDataResponseModel>>()
    /**
     * Choices in level order, where confirmedPath[i] was picked from cachedLists[i].
     */
    internal val confirmedPath = arrayListOf<AddressDataResponseModel>()
    private val _selectionState = MutableLiveData<AddressSelectionState>()
    val selectionStateLive: MutableLiveData<AddressSelectionState> get() = _selectionState
    private val _selectedAddress = MutableLiveData<AddressSelectedModel?>()
    val selectedAddressLive: MutableLiveData<AddressSelectedModel?> get() = _selectedAddress
    private val _pageItems = MutableLiveData<List<Any>>()
    val pageItemsLive: MutableLiveData<List<Any>> get() = _pageItems
    /**
     * Replaced only when a response contains a country level, so it survives later province or
     * city queries.
     */
    private var supportSearchCountryCodes: List<String> = emptyList()
    private val _overseasSupported = MutableLiveData<Boolean>()
    val overseasSupportedLive: MutableLiveData<Boolean> get() = _overseasSupported


    /**
     * Does nothing for an uncached level; the state object exists only to derive the code to
     * highlight, and its page index is currentLevel rather than level.
     */
    fun publishPage(level: Int) {
        val currentList = cachedLists.getOrNull(level) ?: return
        val displayState = AddressSelectionState(
            confirmedPath = confirmedPath.toList(),
            displayPageIndex = currentLevel,
            pendingSelectedCode = pendingSelectedCode,
            hasPendingNextLevel = hasPendingLevels(),
            isLoadingNextLevel = pendingNextLevel
        )
        _pageItems.value = buildItems(
            selectedCode = displayState.selectedCodeForPage(level),
            list = currentList,
            topHotCities = hotCitiesForLevel(level)
        )
    }

    /**
     * Takes the first path item of each type. Province, city and district fall back to
     * extraAddressInfo; street and country do not, and the country code is read from countryCode,
     * not code.
     */
    fun publishSelectedAddress() {
        val country = confirmedPath.firstOrNull { it.addressType == "country" }
        val province = confirmedPath.firstOrNull { it.addressType == "province" }
        val city = confirmedPath.firstOrNull { it.addressType == "city" }
        val district = confirmedPath.firstOrNull { it.addressType == "district" }
        val street = confirmedPath.firstOrNull { it.addressType == "street" }
        val fallback = extraAddressInfo
        _selectedAddress.value = AddressSelectedModel(
            province = province?.name ?: fallback?.province,
            provinceCode = province?.code ?: fallback?.provinceCode,
            city = city?.name ?: fallback?.city,
            cityCode = city?.code ?: fallback?.cityCode,
            district = district?.name ?: fallback?.district,
            districtCode = district?.code ?: fallback?.districtCode,
            street = street?.name,
            streetCode = street?.code,
            country = country?.name,
            countryCode = country?.countryCode,
        )
    }

    fun refreshOverseasSupported(level: Int) {
        val supported = isOverseasLevel(level)
        // Sets the value only on a real change so observers are not re-notified with the same
        // flag.
        if (_overseasSupported.value != supported) {
            _overseasSupported.value = supported
        }
    }

    fun loadRootLevel() {
        // An empty filter yields the root level; the empty street entry is not used there.
        queryAddressTree(AddressFilter()) { list, emptyStreet ->
            resetWithRootItems(list)
        }
    }

    fun restoreSelectedPath(filter: AddressFilter) {
        queryAddressTree(filter) { list, emptyStreet ->
            if (list.none { !it.child.isNullOrEmpty() }) {
                resetWithRootItems(list)
            } else {
                val parsedLevels = parseSelectedPath(list, filter, emptyStreet)
                // Also starts over when nothing was parsed, or when neither a confirmed path nor a
                // leaf match was found.
                if (parsedLevels.cachedLists.isEmpty() ||
                    (parsedLevels.confirmedPath.isEmpty() && parsedLevels.pendingSelectedCode.isNullOrEmpty())
                ) {
                    resetWithRootItems(list)
                } else {
                    cachedLists.clear()
                    cachedLists.addAll(parsedLevels.cachedLists)
                    confirmedPath.clear()
                    confirmedPath.addAll(parsedLevels.confirmedPath)
                    pendingSelectedCode = parsedLevels.pendingSelectedCode
                    pendingNextLevel = false
                    // With path [province, city] and three cached lists the page becomes 2, the
                    // list where the leaf is picked; without a pending level it would stay on the
                    // last confirmed level.
                    val restoredLevel = if (parsedLevels.hasPendingNextLevel) confirmedPath.size else (confirmedPath.size - 1).coerceAtLeast(0)
                    currentLevel = restoredLevel
                    refreshOverseasSupported(currentLevel)
                    navigateToLevel(currentLevel)
                }
            }
        }
    }

    /**
     * Follows the branch that has children level by level, collecting each level's list,
     * and matches the leaf level against the filter.
     */
    private fun parseSelectedPath(
        root: List<AddressDataResponseModel>,
        filter: AddressFilter,
        emptyStreet: AddressDataResponseModel?
    ): ParsedAddressLevels {
        // The loop moves one level per pass, from the root down through the children of whichever
        // item has children.
        val levelLists = arrayListOf<List<AddressDataResponseModel>>()
        val path = arrayListOf<AddressDataResponseModel>()
        var levelItems: List<AddressDataResponseModel>? = root
        var levelIndex = 0
        var selectedCode: String? = null
        while (true) {
            val items = levelItems
            if (items.isNullOrEmpty()) {
                break
            }
            // The item carrying children is taken as the server-side selection on this level.
            val selectedItem = items.firstOrNull { !it.child.isNullOrEmpty() }
            // A leaf level listing streets may get the empty street entry
            val levelType = if (selectedItem == null && items.any { it.addressType == "street" }) "street" else null
            // Each visited level's list is stored before any break, so the list where the walk
            // stopped is kept too.
            val levelList = withStreetItem(items, levelType, emptyStreet)
            levelLists.add(levelList)
            // A level with no expanded item is the leaf; its selection comes from the filter.
            if (selectedItem == null) {
                val matched = findMatchedItem(levelList, filter)
                if (matched != null) {
                    selectedCode = matched.code
                } else {
                    log(" parseSelectedPath break: leaf item not matched, levelIndex=$levelIndex")
                }
                break
            }
            if (selectedItem.addressType == null) {
                log(" parseSelectedPath break: selectedItem.addressType is null, levelIndex=$levelIndex, code=${selectedItem.code}")
                break
            }
            // A leaf-type item is highlighted, not confirmed, so it stays out of the path.
            if (selectedItem.addressType == leafAddressType) {
                selectedCode = selectedItem.code
                break
            }
            path.add(selectedItem)
            levelItems = selectedItem.child
            levelIndex++
        }
        // The last flag is true when a list beyond the confirmed path was collected, e.g. 3 lists
        // against a path of 2.
        return ParsedAddressLevels(levelLists, path, selectedCode, levelLists.size > path.size)
    }

    private fun findMatchedItem(
        items: List<AddressDataResponseModel>,
        filter: AddressFilter
    ): AddressDataResponseModel? {
        // The level's type is inferred from the first item that has one.
        val currentType = items.firstNotNullOfOrNull { it.addressType } ?: run {
            log(" findMatchedItem return: currentType is null")
            return null
        }
        // Blank codes and names are treated as absent.
        val targetCode = when (currentType) {
            "province" -> filter.provinceCode
            "street" -> filter.streetCode
            "city" -> filter.cityCode
            "district" -> filter.districtCode
            "country" -> filter.countryCode
            else -> null
        }?.takeIf { it.isNotBlank() }
        val targetName = when (currentType) {
            "province" -> filter.province
            "street" -> filter.street
            "city" -> filter.city
            "district" -> filter.district
            "country" -> filter.country
            else -> null
        }?.takeIf { it.isNotBlank() }
        if (targetCode == null && targetName == null) {
            log(" findMatchedItem return: targetCode and targetName are null, currentType=$currentType")
            return null
        }
        // A code match wins over a name match; for countries the code may equal either code or
        // countryCode.
        return when {
            currentType == "country" && targetCode != null ->
                items.firstOrNull { it.code == targetCode || it.countryCode == targetCode }
            targetCode != null -> items.firstOrNull { it.code == targetCode }
            else -> items.firstOrNull { it.name == targetName }
        }
    }

    private fun queryAddressTree(
        filter: AddressFilter,
        onSuccess: (List<AddressDataResponseModel>, AddressDataResponseModel?) -> Unit
    ) {
        val query = AddressRequestModel()
        // Mutates the caller's filter, and a caller-set tabCode is left alone.
        filter.needOverseasAddress = needOverseasAddress ?: false
        query.addressFilter = filter
        if (filter.tabCode == null) {
            filter.tabCode = tabCode
        }
        // Hot cities are requested only until the first response delivers them.
        query.needHotCity = hotCities == null
        AddressApi.queryAddressTreeByCode(query, object : ToastErrorCallback<AddressRootResponseModel>() {
            override fun onSuccess(result: AddressRootResponseModel?) {
                super.onSuccess(result)
                // Overwritten on every success, even with null.
                extraAddressInfo = result?.option?.extraAddressInfo
                val requestedTree = result?.addressItemOutDTOList
                // An empty tree publishes the current address and skips onSuccess, so the caller's
                // levels stay as they were.
                if (result == null || requestedTree.isNullOrEmpty()) {
                    publishSelectedAddress()
                    return
                }
                // A response without hot cities keeps the earlier ones.
                result.hotCityItemOutDTOList?.let { hotCities = it }
                if (requestedTree.any { it.addressType == "country" }) {
                    supportSearchCountryCodes = result.option?.supportSearchCountryCodes.orEmpty()
                }
                refreshOverseasSupported(currentLevel)
                // Children are sorted recursively before the caller sees them; the callback runs
                // only on success.
                onSuccess.invoke(requestedTree.sortTree(), result.emptyStreet)
            }
        })
    }

    fun selectItem(model: AddressSelectAddressModel) {
        // Items without an addressType are ignored.
        val selected = buildConfirmedItem(model) ?: return
        // Choosing on level n replaces choice n and drops everything deeper: with path [P, C, D]
        // and currentLevel 1, the path shrinks to [P] and cachedLists to entries 0 and 1.
        if (currentLevel < confirmedPath.size) {
            confirmedPath.subList(currentLevel, confirmedPath.size).clear()
        }
        if (currentLevel + 1 < cachedLists.size) {
            cachedLists.subList(currentLevel + 1, cachedLists.size).clear()
        }
        // Cleared so fallback values from an earlier response cannot mix with the new choice.
        extraAddressInfo = null
        confirmedPath.add(selected)
        pendingSelectedCode = null

        // A leaf choice keeps the current page and publishes the finished address.
        if (selected.addressType == leafAddressType) {
            pendingNextLevel = false
            publishSelectedAddress()
            return
        }

        // Moves to an empty next page that is marked as loading until the children arrive.
        pendingNextLevel = true
        currentLevel++
        _selectionState.value = AddressSelectionState(
            confirmedPath = confirmedPath.toList(),
            displayPageIndex = currentLevel,
            pendingSelectedCode = pendingSelectedCode,
            hasPendingNextLevel = hasPendingLevels(),
            isLoadingNextLevel = pendingNextLevel
        )
        refreshOverseasSupported(currentLevel)
        _pageItems.value = emptyList()

        val parentCode = selected.code
        val parentType = selected.addressType ?: return
        val countryCode = selected.countryCode
        // Children of a country are requested by its countryCode, other levels by their own code.
        val childParentCode = if (parentType == "country" && !countryCode.isNullOrEmpty()) {
            countryCode
        } else {
            parentCode ?: return
        }
        // Captured so the callback still knows which level it fills if the user moves on
        // meanwhile.
        val targetLevel = currentLevel
        queryAddressTree(
            AddressFilter().apply {
                // The country code is carried on every request below a country.
                this.countryCode = countryCode
                when (parentType) {
                    "country" -> this.countryCode = childParentCode
                    "province" -> provinceCode = childParentCode
                    "city" -> cityCode = childParentCode
                    "district" -> districtCode = childParentCode
                    "street" -> streetCode = childParentCode
                }
            }
        ) { list, emptyStreet ->
            // A response for a parent that is no longer the confirmed choice is ignored.
            if (confirmedPath.getOrNull(targetLevel - 1) !== selected) return@queryAddressTree
            // The child level type is the one after the parent in AddressType.orderedTypes; an
            // unknown or last type falls back to "street".
            val orderedTypes = AddressType.orderedTypes
            val parentIndex = orderedTypes.indexOf(parentType)
            val nextLevelType = if (parentIndex >= 0 && parentIndex < orderedTypes.size - 1) {
                orderedTypes[parentIndex + 1]
            } else {
                "street"
            }
            val cachedList = withStreetItem(
                list = list,
                selectedCode = nextLevelType,
                emptyStreet = emptyStreet,
            )
            // Replaces a list already cached for this level or appends a new one.
            if (targetLevel < cachedLists.size) {
                cachedLists[targetLevel] = cachedList
            } else {
                cachedLists.add(cachedList)
            }
            // The loading flags are cleared only when the filled level lies right after the
            // confirmed path.
            if (targetLevel == confirmedPath.size) {
                pendingSelectedCode = null
                pendingNextLevel = false
            }
            // The page is redrawn only if the user is still looking at this level.
            if (currentLevel == targetLevel) {
                publishPage(targetLevel)
            }
            refreshOverseasSupported(targetLevel)
            _selectionState.value = AddressSelectionState(
                confirmedPath = confirmedPath.toList(),
                displayPageIndex = currentLevel,
                pendingSelectedCode = pendingSelectedCode,
                hasPendingNextLevel = hasPendingLevels(),
                isLoadingNextLevel = pendingNextLevel
            )
        }
    }

    /**
     * The copy keeps only name, code, type and countryCode; any children are dropped.
     */
    private fun buildConfirmedItem(model: AddressSelectAddressModel): AddressDataResponseModel? {
        val type = model.addressType ?: run {
            log(" buildConfirmedItem return: model.addressType is null, code=${model.code}, address=${model.address}")
            return null
        }
        return AddressDataResponseModel(
            name = model.address,
            code = model.code,
            addressType = type,
            countryCode = model.countryCode,
        )
    }

    private fun resetWithRootItems(list: List<AddressDataResponseModel>) {
        cachedLists.clear()
        confirmedPath.clear()
        currentLevel = 0
        // The root level never gets the empty street entry, because no level type is passed.
        cachedLists.add(withStreetItem(list, null, null))
        pendingSelectedCode = null
        pendingNextLevel = false
        extraAddressInfo = null
        refreshOverseasSupported(currentLevel)
        _selectionState.value = AddressSelectionState(
            confirmedPath = confirmedPath.toList(),
            displayPageIndex = currentLevel,
            pendingSelectedCode = pendingSelectedCode,
            hasPendingNextLevel = false,
            isLoadingNextLevel = pendingNextLevel
        )
        publishPage(0)
    }

    /**
     * Converts one level into adapter models, prefixed by an optional hot-city block.
     */
    internal fun buildItems(
        selectedCode: String?,
        list: List<AddressDataResponseModel>,
        topHotCities: List<HotCityResponseModel>?
    ): ArrayList<Any> {
        val items = arrayListOf<Any>()
        // The hot-city block is a title, the hot city list and two spacer rows in different
        // colours.
        if (topHotCities != null) {
            items.add(AddressSelectTitleModel("热门城市"))
            items.add(AddressSelectHotAddressModel(topHotCities))
            items.add(AddressSelectSpaceModel(ContextCompat.getColor(context, R.color.color_F6F7FB)))
            items.add(AddressSelectSpaceModel(ContextCompat.getColor(context, R.color.white)))
        }
        items.addAll(
            list.map {
                AddressSelectAddressModel(
                    address = it.name.orEmpty(),
                    code = it.code.orEmpty(),
                    selected = selectedCode == it.code,
                    addressDesc = if (showAddressDesc) null else it.addressDesc,
                    disabledSuffix = it.disabledSuffix,
                    addressType = it.addressType,
                    countryCode = it.countryCode,
                )
            }
        )
        return items
    }

    fun navigateToLevel(level: Int) {
        // The level right after the path may be shown while pending even with no cached list yet,
        // as an empty loading page: with path [P], pendingNextLevel true and one cached list,
        // level 1 is allowed. Any other uncached level is ignored.
        val displayLevel = level == confirmedPath.size && hasPendingLevels()
        val list = cachedLists.getOrNull(level)
        if (!displayLevel && list == null) {
            return
        }
        currentLevel = level
        _pageItems.value = list?.let {
            buildItems(
                AddressSelectionState(
                    confirmedPath = confirmedPath.toList(),
                    displayPageIndex = currentLevel,
                    pendingSelectedCode = pendingSelectedCode,
                    hasPendingNextLevel = hasPendingLevels(),
                    isLoadingNextLevel = pendingNextLevel
                ).selectedCodeForPage(level),
                it,
                hotCitiesForLevel(level)
            )
        }.orEmpty()
        refreshOverseasSupported(level)
        _selectionState.value = AddressSelectionState(
            confirmedPath = confirmedPath.toList(),
            displayPageIndex = currentLevel,
            pendingSelectedCode = pendingSelectedCode,
            hasPendingNextLevel = hasPendingLevels(),
            isLoadingNextLevel = pendingNextLevel
        )
    }

    /**
     * Filters the list of the current level by the typed text: only on overseas levels (other
     * levels ignore it); a blank text restores the whole list, else names containing the text
     * (case-sensitive) stay.
     */
    fun checkSearchText(text: CharSequence) {
        if (!isOverseasLevel(currentLevel)) return
        val allData = cachedLists.getOrNull(currentLevel) ?: return
        val keyword = text.toString()
        val filtered = if (keyword.isBlank()) allData else allData.filter { it.name?.contains(keyword) == true }
        val state = AddressSelectionState(
            confirmedPath = confirmedPath.toList(),
            displayPageIndex = currentLevel,
            pendingSelectedCode = pendingSelectedCode,
            hasPendingNextLevel = hasPendingLevels(),
            isLoadingNextLevel = pendingNextLevel
        )
        // Filtered results never include the hot-city block.
        _pageItems.value = buildItems(state.selectedCodeForPage(), filtered, null)
    }

    /**
     * Always returns a new mutable copy; the street entry is appended last as a copy retyped to
     * "street", and only when the level type is "street", an empty street exists and
     * showStreetLevel is set.
     */
    private fun withStreetItem(
        list: List<AddressDataResponseModel>,
        selectedCode: String?,
        emptyStreet: AddressDataResponseModel?
    ): MutableList<AddressDataResponseModel> {
        return list.toMutableList().apply {
            if (selectedCode == "street" && emptyStreet != null && showStreetLevel) {
                add(emptyStreet.copy(addressType = "street"))
            }
        }
    }

    /**
     * Hot cities appear only on the root page, and only when that page does not list countries.
     */
    private fun hotCitiesForLevel(level: Int): List<HotCityResponseModel>? {
        if (level != 0) {
            return null
        }
        val rootList = cachedLists.getOrNull(0) ?: return null
        return if (rootList.none { item -> item.addressType == "country" }) hotCities else null
    }

    /**
     * True while children are loading or when a level beyond the confirmed path is cached.
     */
    internal fun hasPendingLevels(): Boolean {
        return pendingNextLevel || cachedLists.size > confirmedPath.size
    }

    /**
     * The root level is never overseas; deeper levels are overseas only when the path holds a
     * country whose countryCode is in the supported list.
     */
    internal fun isOverseasLevel(level: Int): Boolean {
        if (level <= 0) {
            return false
        }
        val countryCode = confirmedPath.firstOrNull { it.addressType == "country" }?.countryCode
        return !countryCode.isNullOrBlank() && supportSearchCountryCodes.contains(countryCode)
    }

    companion object {
        private fun log(msg: String) {
            // Messages are appended straight after the tag, which is why callers start them with a
            // space.
            AppLogger.info("ProvinceDataHelper$msg")
        }

        /**
         * A level is sorted with AddressNameComparator only when every name starts with an ASCII
         * letter; any null, empty or non-Latin name keeps the server order. Items with children
         * are copied with their children sorted the same way.
         */
        private fun List<AddressDataResponseModel>.sortTree(): ArrayList<AddressDataResponseModel> {
            val sourceList = if (isNotEmpty() && all { item -> item.name?.firstOrNull()?.let { char -> char in 'a'..'z' || char in 'A'..'Z' } == true }) {
                sortedWith(AddressNameComparator<AddressDataResponseModel>())
            } else {
                this
            }
            return ArrayList<AddressDataResponseModel>(sourceList.size).apply {
                sourceList.forEach { item ->
                    add(if (item.child.isNullOrEmpty()) item else item.copy(child = item.child.sortTree()))
                }
            }
        }
    }
}
