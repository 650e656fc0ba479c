/*
 * Builds a five-page matching questionnaire from the filter-category response and then loads up to
 * four experts that fit the answers. requireCategories fetches the categories, and generatePages
 * turns them into BestmatchModel pages that are posted to categoriesLiveData. getExperts reads the
 * selected options from results when it has been assigned, turns them into a gender and a
 * category, and posts the experts to resultExpertsLiveData. projectType chooses which category
 * subtrees and which question strings are used, and isViv mirrors it. Every subscription goes into
 * compositeDisposable, which is cleared in onCleared.
 */
package com.velmeren.shared.app.ui.bestmatch

import androidx.lifecycle.MutableLiveData

import com.velmeren.shared.app.base.BaseViewModel
import com.velmeren.shared.app.base.ErrorState
import com.velmeren.shared.app.base.Loading
import com.velmeren.shared.app.base.State
import com.velmeren.shared.app.base.Success
import com.velmeren.shared.app.di.components.ApplicationComponent
import com.velmeren.shared.app.domain.ExpertListingsUseCase
import com.velmeren.shared.app.model.ExpertGender
import com.velmeren.shared.app.model.FilterCategory
import com.velmeren.shared.app.model.expert.ExpertExtensions
import com.velmeren.shared.app.model.expert.expertNewModels.ExpertListRequestModel
import com.velmeren.shared.app.model.expert.expertNewModels.expertList.ContentItemForList
import com.velmeren.shared.app.model.expert.expertNewModels.expertList.ExpertListings
import com.velmeren.shared.app.networking.VelmerenApiRepo
import com.velmeren.shared.app.ui.debugMenu.ProjectNamesEnum
import com.velmeren.shared.ui.expertListFilter.FilterCategoryManager
import com.thecircle.R

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Locale

/**
 * Takes the repository and use case directly. The ApplicationComponent is used only once, to
 * inject this instance while it is being constructed.
 */
class BestmatchViewModel(private val velmerenApiRepo: VelmerenApiRepo,
                         override var expertListingsUseCase: ExpertListingsUseCase, component: ApplicationComponent) : BaseViewModel() {

    /**
     * Set only by the projectType setter in the shown code. It is true only for VIVERSUM, so its
     * default of false matches the default BELROZO.
     */
    var isViv = false

    init {
        // Injection runs during construction, in declaration order together with the property
        // initializers around it.
        component.inject(this)
    }

    /**
     * The setter updates isViv before storing the value. Code that branches on isViv and code that
     * branches on projectType therefore always agree after an assignment.
     */
    var projectType = ProjectNamesEnum.BELROZO
    set(value) {
        isViv = value == ProjectNamesEnum.VIVERSUM
        field = value
    }

    /**
     * On the network path this holds every available expert that was returned. On the cache path
     * it holds at most four, because take(4) runs before it is stored.
     */
    var loadedExperts: List<ContentItemForList> = emptyList()
    /**
     * getExperts reads index 0 or 1 and selectGender reads index 4, so the list needs the
     * five-page order of generatePages. Both readers check isInitialized before touching it.
     */
    lateinit var results: List<BestmatchModel>

    /**
     * Receives Loading, Success or ErrorState from getExperts.
     */
    val resultExpertsLiveData = MutableLiveData<State<List<ContentItemForList>>>()
    val categoriesLiveData = MutableLiveData<State<List<BestmatchModel>>>()

    /**
     * Returns exactly five pages. Questions 1 and 2 swap between fixed strings and
     * category-derived options depending on isViv. Question 4 is replaced by skill names for
     * CIRCLE. Question 5 is the gender question.
     */
    private fun generatePages(categotyResponse: FilterCategory): List<BestmatchModel> {

        // Collects the category-derived options: first those from the project-specific subtree,
        // then the entries under category 450. Question 1 uses them for Viv and question 2 uses
        // them otherwise.
        val results = ArrayList<BestmatchQuestionModel>()
        var readersLike: FilterCategory? = null

        val readersSkills: FilterCategory?

        when (projectType) {
            ProjectNamesEnum.BELROZO -> {
                // Matches by numeric no, and drops any child that carries the same number as its
                // parent.
                readersLike = categotyResponse.childCategory.find { it.no == 20009000 }
                readersLike?.childCategory?.filter { it.no != 20009000 }?.forEach {
                    results.add(BestmatchQuestionModel(it.categoryId))
                }
            }

            ProjectNamesEnum.CIRCLE -> {
                // CIRCLE looks the subtree up by its categoryId text in a freshly built tree. It
                // skips "all topics" case-insensitively, using the default locale.
                val tree = FilterCategoryManager.instance.createFilterTree(categotyResponse, contextProvider)
                readersLike = tree.childCategory.find { it.categoryId == "Readers Topics" }
                readersLike?.childCategory?.forEach {
                    if (it.categoryId.toLowerCase(Locale.getDefault()) != "all topics") {
                        results.add(BestmatchQuestionModel(it.categoryId))
                    }
                }
            }

            else -> {
            }
        }

        // Runs for every project type. For BELROZO the results list therefore holds the topic
        // entries first and the skill entries after them.
        readersSkills = categotyResponse.childCategory.find { it.no == 450 }
        readersSkills?.childCategory?.filter { it.no != 450 }?.forEach {
            results.add(BestmatchQuestionModel(it.categoryId))
        }

        val filteredCategories = ArrayList<FilterCategory>()

        var filterCategory: FilterCategory? = null

        // Builds a second tree, independent of the one built in the CIRCLE branch. The "all
        // skills" entry is removed from it.
        if (!isViv) {
            val tree = FilterCategoryManager.instance.createFilterTree(categotyResponse, contextProvider)
            filterCategory = tree.childCategory.find { it.categoryId == "Readers Skills" }
            filterCategory?.childCategory?.forEach {
                if (it.categoryId.toLowerCase(Locale.getDefault()) != "all skills") {
                    filteredCategories.add(it)
                }
            }
            // Overwrites the node's children with the filtered list. Question 4's filterCategory
            // then excludes the "all skills" entry as well.
            filterCategory?.childCategory = filteredCategories
        }

        // For Viv, the options are the collected categories and the attached category is
        // readersSkills. Otherwise there are four fixed strings with readersLike. The last
        // argument is !isViv.
        val question1 = BestmatchModel(contextProvider.localizeStr(
                if (isViv)
                    R.string.match_question1_header_viv
                else
                    R.string.match_question1_header), if (isViv) results else listOf(
                BestmatchQuestionModel(contextProvider.localizeStr(R.string.match_question1_option1)),
                BestmatchQuestionModel(contextProvider.localizeStr(R.string.match_question1_option2)),
                BestmatchQuestionModel(contextProvider.localizeStr(R.string.match_question1_option3)),
                BestmatchQuestionModel(contextProvider.localizeStr(R.string.match_question1_option4))),
                R.drawable.ic_one,
                if (isViv) readersSkills else readersLike,
                !isViv)

        // This mirrors question 1. Fixed strings are used for Viv and the collected categories
        // otherwise. Both cases attach readersLike, with isViv as the last argument.
        val question2 = BestmatchModel(contextProvider.localizeStr(
                if (isViv)
                    R.string.match_question2_header_viv
                else
                    R.string.match_question2_header),
                if (isViv) listOf(
                        BestmatchQuestionModel(contextProvider.localizeStr(
                                R.string.match_question2_option1_viv)),
                        BestmatchQuestionModel(contextProvider.localizeStr(
                                R.string.match_question2_option2_viv)),
                        BestmatchQuestionModel(contextProvider.localizeStr(
                                R.string.match_question2_option3_viv)),
                        BestmatchQuestionModel(contextProvider.localizeStr(
                                R.string.match_question2_option4_viv))) else results,
                R.drawable.ic_two,
                readersLike,
                isViv)

        // Three fixed options in either mode, and no filter category is attached.
        val question3 = BestmatchModel(contextProvider.localizeStr(
                if (isViv)
                    R.string.match_question3_header_viv
                else
                    R.string.match_question3_header),
                listOf(
                        BestmatchQuestionModel(contextProvider.localizeStr(
                                if (isViv)
                                    R.string.match_question3_option1_viv
                                else
                                    R.string.match_question3_option1)),
                        BestmatchQuestionModel(contextProvider.localizeStr(
                                if (isViv)
                                    R.string.match_question3_option2_viv
                                else
                                    R.string.match_question3_option2)),
                        BestmatchQuestionModel(contextProvider.localizeStr(
                                if (isViv)
                                    R.string.match_question3_option3_viv
                                else
                                    R.string.match_question3_option3))
                        ),
                R.drawable.ic_three)

        // Mutable so that a fourth option can be added for non-Viv projects and the whole list
        // replaced for CIRCLE.
        val question4Options = mutableListOf(BestmatchQuestionModel(contextProvider.localizeStr(
                if (isViv)
                    R.string.match_question4_option1_viv
                else
                    R.string.match_question4_option1)),
                BestmatchQuestionModel(contextProvider.localizeStr(
                        if (isViv)
                            R.string.match_question4_option2_viv
                        else
                            R.string.match_question4_option2)),
                BestmatchQuestionModel(contextProvider.localizeStr(
                        if (isViv)
                            R.string.match_question4_option3_viv
                        else
                            R.string.match_question4_option3)))

        if (!isViv) {
            question4Options.add(BestmatchQuestionModel(contextProvider.localizeStr(
                    R.string.match_question4_option4)))
        }

        // For CIRCLE the fixed options give way to the filtered skill names. If "Readers Skills"
        // was not found, question 4 ends up with no options.
        if (projectType == ProjectNamesEnum.CIRCLE) {
            question4Options.clear()
            filteredCategories.forEach {
                question4Options.add(BestmatchQuestionModel(it.categoryId))
            }
        }

        val question4 = BestmatchModel(contextProvider.localizeStr(
                if (isViv)
                    R.string.match_question4_header_viv
                else
                    R.string.match_question4_header),
                question4Options,
                R.drawable.ic_four,
                filterCategory)

        // singleSelect is set here. selectGender still handles both options being selected,
        // returning no gender filter.
        val question5 = BestmatchModel(contextProvider.localizeStr(
                if (isViv)
                    R.string.match_question5_header_viv
                else
                    R.string.match_question5_header),
                listOf(
                        BestmatchQuestionModel(contextProvider.localizeStr(
                                if (isViv)
                                    R.string.match_question5_option1_viv
                                else
                                    R.string.match_question5_option1)),
                        BestmatchQuestionModel(contextProvider.localizeStr(
                                if (isViv)
                                    R.string.match_question5_option2_viv
                                else
                                    R.string.match_question5_option2))),
                R.drawable.ic_five,
                singleSelect = true)

        // The order is relied on by index in getExperts and selectGender.
        return listOf(
                question1,
                question2,
                question3,
                question4,
                question5)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes every pending request so that no callback writes LiveData after the view model
        // is gone.
        compositeDisposable.clear()
    }


    /**
     * Returns the result of compositeDisposable.add. With test set to true, the response is
     * fetched but generatePages is skipped, and an empty list is posted as Success.
     */
    fun requireCategories(test: Boolean = false): Boolean {
        return compositeDisposable.add(velmerenApiRepo
                .getFilterCategoriesRx2()
                .map { it.indexResponse.categories }
                .map { if (test) emptyList() else generatePages(it) }
                .subscribe(
                        { categoriesLiveData.value = Success(it) },
                        { categoriesLiveData.value = ErrorState(it) }
                ))
    }

    fun getExperts(fromCash: Boolean = false) {
        // Loading is posted synchronously before either branch starts its work.
        resultExpertsLiveData.value = Loading()
        if (fromCash) {
            // Observable.just evaluates getCachedExpertContentItems right away on the calling
            // thread. subscribeOn therefore moves only the later mapping and emission.
            compositeDisposable.add(Observable.just(localUser.getCachedExpertContentItems()).map {
                it.take(4)
            }.map {
               loadedExperts = it
                it
            }.subscribeOn(
                    Schedulers.io())
                    .observeOn(
                            AndroidSchedulers.mainThread())
                    .subscribe(
                            {
                                resultExpertsLiveData.value = Success(it)
                            },
                            {
                                resultExpertsLiveData.value = ErrorState(it)
                            }))
        } else {
            // Computed before the request and fixed for this call.
            val gender = selectGender()

            var category: FilterCategory? = null

            // The category comes from the page where the topic or skill subtree was attached: page
            // 0 for Viv and page 1 otherwise. The code finds the first selected option and picks
            // the child whose categoryId equals that option's text. It stays null if nothing is
            // selected or nothing matches.
            if (::results.isInitialized) {
                if (isViv) {
                    category = results[0].filterCategory?.childCategory?.find {
                        it.categoryId == results[0].questions.find {
                            it.selected
                        }?.text
                    }

                } else {
                    category = results[1].filterCategory?.childCategory?.find {
                        it.categoryId == results[1].questions.find {
                            it.selected
                        }?.text
                    }
                }
            }


            // Keeps only non-null experts that ExpertExtensions.isAvailable accepts. It preserves
            // size and isLast from the response.
            compositeDisposable.add(expertListingsUseCase.getByGenderWithRestApi(gender, category).map {
                ExpertListings(it.size, it.isLast, it.contentForList?.filter { it != null && ExpertExtensions.isAvailable(it) })
            }.flatMap {
                // Fall back to the general listing when no available expert matches
                if (it.contentForList == null || it.contentForList.isNullOrEmpty()) {
                    // This path uses a default ExpertListRequestModel and drops nulls, but it does
                    // not apply the availability filter.
                    return@flatMap expertListingsUseCase.get(ExpertListRequestModel(), true)?.map {
                        return@map it.contentForList?.filterNotNull() ?: emptyList()
                    }
                } else {
                    // contentForList is non-empty here. filterNotNull only narrows the type,
                    // because nulls were already removed.
                    return@flatMap Observable.just(it.contentForList.filterNotNull())
                }
            }.map {
               // Stores the full list but emits at most four. For example, if 10 experts are
               // available, loadedExperts holds 10 and the LiveData receives the first 4.
               loadedExperts = it
                it.take(4)

            }.subscribeOn(
                    Schedulers.io())
                    .observeOn(
                            AndroidSchedulers.mainThread())
                    .subscribe(
                            {
                                resultExpertsLiveData.value = Success(it)
                            },
                            {
                                resultExpertsLiveData.value = ErrorState(it)
                            }))
        }


    }

    // Both or neither gender option selected means no gender filter
    private fun selectGender(): String? {
        // Index 0 is read as female and index 1 as male, following the option order of question 5.
        // If results is not assigned yet, the function returns null, which means no gender filter.
        return if (::results.isInitialized) {
            if (results[4].questions[0].selected && results[4].questions[1].selected) {
                return null
            } else if (results[4].questions[0].selected) return ExpertGender.FEMALE.type else if (results[4].questions[1].selected) return ExpertGender.MALE.type else {
                return null
            }
        } else {
            return null
        }
    }
}
