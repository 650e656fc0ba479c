/*
 * Models one node of a filter-category tree that Gson fills from the JSON fields marked @Expose
 * and that Android can pass between components as a Parcelable. Each node holds its children in
 * childCategory and a link upward through parent. getRootParent follows those links to the top,
 * and select, unselect and getRootSelected all keep the chosen leaf in the root's selected field,
 * so one choice covers the whole tree. Lookups by number or id search the subtree depth-first.
 * Equality, hashing and parceling cover only the JSON-backed fields, so parent, selected and the
 * display flags are ignored by equals and lost in a parcel round trip.
 */
package com.velmeren.shared.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class FilterCategory implements Parcelable
{
    public static final String TAG = FilterCategory.class.getSimpleName();
    public static FilterCategory Default = null;
    @SerializedName("categoryId")
    @Expose
    private String categoryId;
    @SerializedName("parentCategoryNo")
    @Expose
    private Integer parentCategoryNo;
    @SerializedName("childCategory")
    @Expose
    private List<FilterCategory> childCategory = new ArrayList<>(4);
    @SerializedName("slogan")
    @Expose
    private Object slogan;
    @SerializedName("activ")
    @Expose
    private Object activ;
    @SerializedName("imagePath")
    @Expose
    private Object imagePath;
    @SerializedName("listingCount")
    @Expose
    private Integer listingCount;
    @SerializedName("description")
    @Expose
    private Object description;
    @SerializedName("no")
    @Expose
    private Integer no;

    /**
     * select and unselect write this field on the root node, but select(false) clears it on this
     * node instead.
     */
    private FilterCategory selected;
    /**
     * Gson and the parcel Creator both leave this null. Until setParent is called, getRootParent
     * treats every node as its own root.
     */
    private FilterCategory parent;
    /**
     * These view options live only in memory and are left out of equals, hashCode and the parcel.
     */
    private boolean useCheckbox;
    private boolean showTitle;
    private boolean flag;

    public FilterCategory() {
    }

    public FilterCategory(String categoryId) {
        this();
        this.categoryId = categoryId;
    }

    public FilterCategory(String categoryId, boolean useCheckbox) {
        this(categoryId);
        this.useCheckbox = useCheckbox;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public Integer getParentCategoryNo() {
        return parentCategoryNo;
    }

    public void setParentCategoryNo(Integer parentCategoryNo) {
        this.parentCategoryNo = parentCategoryNo;
    }

    public List<FilterCategory> getChildCategory() {
        return childCategory;
    }

    public void setChildCategory(List<FilterCategory> childCategory) {
        this.childCategory = childCategory;
    }

    public Object getSlogan() {
        return slogan;
    }

    public void setSlogan(Object slogan) {
        this.slogan = slogan;
    }

    public Object getActiv() {
        return activ;
    }

    public void setActiv(Object activ) {
        this.activ = activ;
    }

    public Object getImagePath() {
        return imagePath;
    }

    public void setImagePath(Object imagePath) {
        this.imagePath = imagePath;
    }

    public Integer getListingCount() {
        return listingCount;
    }

    public void setListingCount(Integer listingCount) {
        this.listingCount = listingCount;
    }

    public Object getDescription() {
        return description;
    }

    public void setDescription(Object description) {
        this.description = description;
    }

    public Integer getNo() {
        return no;
    }

    public void setNo(Integer no) {
        this.no = no;
    }

    /**
     * Builds the text by string concatenation, so a null no gives the text "null"; for no = 42 it
     * returns "42".
     */
    public String getCategoryNo() {
        return no + "";
    }

    /**
     * Integer.parseInt throws NumberFormatException for non-numeric text such as "abc". Returns
     * this so calls can be chained.
     */
    public FilterCategory setCategoryNo(String categoryNo) {
        this.no = Integer.parseInt(categoryNo);
        return this;
    }

    public FilterCategory getSelected() {
        return selected;
    }

    public void setSelected(FilterCategory selected) {
        this.selected = selected;
    }

    /**
     * A node with an empty child list is a leaf, and only leaves can become the tree's selection.
     */
    public boolean isLeaf(){
        return childCategory.isEmpty();
    }

    /**
     * Stores this node in the root's selected field. On a non-leaf it does nothing and leaves any
     * earlier selection in place.
     */
    public void select() {
        if(isLeaf()) {
            getRootParent().setSelected(this);
        }
    }

    public void unselect(FilterCategory none) {
        getRootParent().setSelected(none);
    }

    public FilterCategory getRootSelected() {
        return getRootParent().getSelected();
    }

    /**
     * true delegates to select() and so writes the root. false clears selected on this node only,
     * which changes the tree's selection only when this node is the root.
     */
    public void select(boolean select) {
        if(select) {
            select();
        }
        else {
            setSelected(null);
        }
    }

    public boolean hasParent() {
        return parent != null;
    }

    /**
     * List.remove(Object) matches with equals, so the first structurally equal child is removed
     * even if it is a different instance.
     */
    public void removeChild(FilterCategory child) {
        if(child == null) return;
        childCategory.remove(child);
    }

    /**
     * Null children are ignored. The child's parent link is not set here.
     */
    public FilterCategory addCategory(FilterCategory child) {
        if(child != null) {
            childCategory.add(child);
        }
        return this;
    }

    public boolean useCheckbox() {
        return this.useCheckbox;
    }

    public FilterCategory useCheckbox(boolean useCheckbox) {
        this.useCheckbox = useCheckbox;
        return this;
    }

    /**
     * Searches depth-first, checking this node before its children in list order, and returns the
     * first match. The comparison ignores case and uses the text from getCategoryNo. Returns null
     * when nothing in the subtree matches.
     */
    public FilterCategory getChildCategoryByCategoryNo(String categoryNo) {
        if(getCategoryNo().equalsIgnoreCase(categoryNo)) {
            return this;
        }
        for(FilterCategory child : getChildCategory()) {
            FilterCategory found = child.getChildCategoryByCategoryNo(categoryNo);
            if(found != null) {
                return found;
            }
        }
        return null;
    }

    public FilterCategory getChildCategoryByCategoryId(String categoryId) {
        if(getCategoryId().equalsIgnoreCase(categoryId)) {
            return this;
        }
        for(FilterCategory child : getChildCategory()) {
            FilterCategory found = child.getChildCategoryByCategoryId(categoryId);
            if(found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * List.add(int, E) throws IndexOutOfBoundsException when index is below zero or above the
     * current size. Unlike addCategory(child), this overload does not filter out null.
     */
    public void addCategory(FilterCategory category, int index) {
        childCategory.add(index, category);
    }

    public boolean showTitle() {
        return this.showTitle;
    }

    public FilterCategory showTitle(boolean showTitle) {
        this.showTitle = showTitle;
        return this;
    }

    /**
     * Out-of-range indices are ignored: with three children, index 3 or -1 removes nothing.
     */
    public void removeChild(int index) {
        if(childCategory.size() > index && index >= 0) {
            try {
                childCategory.remove(index);
            } catch(Exception e) {
            }
        }
    }

    public FilterCategory getParent() {
        return parent;
    }

    /**
     * Recurses up the parent links and returns the first node whose parent is null. A node with no
     * parent returns itself.
     */
    public FilterCategory getRootParent() {
        if(parent == null) {
            return this;
        }
        else {
            return parent.getRootParent();
        }
    }

    /**
     * Skips the assignment when a node is asked to be its own parent. It then passes the same
     * argument to every descendant, so after node.setParent(p), every node below node also reports
     * p as its parent.
     */
    public FilterCategory setParent(FilterCategory parent) {
        if(this != parent) {
            this.parent = parent;
        }
        for(FilterCategory child : getChildCategory()) {
            child.setParent(parent);
        }
        return this;
    }

    public boolean isFlag() {
        return flag;
    }

    public FilterCategory setIsFlagFilter(boolean flag) {
        this.flag = flag;
        return this;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Hashes the same nine JSON-backed fields that equals compares, which keeps the two
        // consistent. The child list is hashed element by element, so the cost grows with the size
        // of the subtree.
        return new HashCodeBuilder().append(categoryId).append(parentCategoryNo).append(childCategory).append(slogan).append(activ).append(imagePath).append(listingCount).append(description).append(no).toHashCode();
    }

    @Override
    public boolean equals(Object o) {
        if(o == this) return true;
        if(!(o instanceof FilterCategory)) {
            return false;
        }
        FilterCategory rhs = ((FilterCategory) o);
        return new EqualsBuilder().append(categoryId, rhs.categoryId).append(parentCategoryNo, rhs.parentCategoryNo).append(childCategory, rhs.childCategory).append(slogan, rhs.slogan).append(activ, rhs.activ).append(imagePath, rhs.imagePath).append(listingCount, rhs.listingCount).append(description, rhs.description).append(no, rhs.no).isEquals();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order defines the parcel layout, and createFromParcel must read the fields in
        // exactly this order. writeList writes each child as a Parcelable through writeValue.
        dest.writeValue(categoryId);
        dest.writeValue(parentCategoryNo);
        dest.writeList(childCategory);
        dest.writeValue(slogan);
        dest.writeValue(activ);
        dest.writeValue(imagePath);
        dest.writeValue(listingCount);
        dest.writeValue(description);
        dest.writeValue(no);
    }

    public static final Creator<FilterCategory> CREATOR = new Creator<FilterCategory>() {
        @Override
        public FilterCategory createFromParcel(Parcel source) {
            FilterCategory filterCategory = new FilterCategory();
            filterCategory.categoryId = ((String) source.readValue((String.class.getClassLoader())));
            filterCategory.parentCategoryNo = ((Integer) source.readValue((Integer.class.getClassLoader())));
            // Uses this class's loader so that nested FilterCategory entries are rebuilt through
            // CREATOR.
            source.readList(filterCategory.childCategory, (FilterCategory.class.getClassLoader()));
            filterCategory.slogan = ((Object) source.readValue((Object.class.getClassLoader())));
            filterCategory.activ = ((Object) source.readValue((Object.class.getClassLoader())));
            filterCategory.imagePath = ((Object) source.readValue((Object.class.getClassLoader())));
            filterCategory.listingCount = ((Integer) source.readValue((Integer.class.getClassLoader())));
            filterCategory.description = ((Object) source.readValue((Object.class.getClassLoader())));
            filterCategory.no = ((Integer) source.readValue((Integer.class.getClassLoader())));
            return filterCategory;
        }

        @Override
        public FilterCategory[] newArray(int size) {
            return new FilterCategory[size];
        }
    };
}
