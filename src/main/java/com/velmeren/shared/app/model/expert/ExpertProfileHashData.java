/*
 * Maps reading-method and topic category ids to the drawable resource shown as their icon, and
 * builds the table lazily into a static field. getIconById first looks the id up in that table,
 * then tries the parent-category icon obtained through Categories, and returns 0 when neither
 * gives one.
 */
package com.velmeren.shared.app.model.expert;

import com.thecircle.R;

import java.util.HashMap;
import java.util.Map;

public class ExpertProfileHashData {

    // Category id -> icon drawable resource id
    static Map<Long, Integer> icons;

    /**
     * Throwing here stops the class from being instantiated even by reflection that bypasses
     * private.
     */
    private ExpertProfileHashData() throws IllegalAccessException {
        throw new IllegalAccessException();
    }

    public static Map<Long, Integer> getIcons() {
        // The map is built on the first call, and later calls return that same map.
        if (icons == null) {
            createMap();
        }

        return icons;
    }

    private static void createMap() {
        icons = new HashMap<Long, Integer>();

        put(R.drawable.readers_method_psychic,
                20050300L, 20050301L, 20050317L, 20050303L, 20050309L, 20050316L);

        put(R.drawable.readers_method_tarot, 20050201L, 20050202L, 20050203L, 20050206L, 20050204L, 20050212L);

        put(R.drawable.readers_method_astrology, 20050304L, 20050109L, 20050113L, 20050101L, 20050116L, 20050108L, 20050102L);

        put(R.drawable.readers_method_angel, 20050308L, 20050314L, 20050402L, 20050315L, 20050401L, 20050403L, 20050307L, 20050306L);

        put(R.drawable.readers_topic_love_relationship, 20009100L, 20009101L, 20009103L, 20009104L, 20009105L, 20009102L);

        put(R.drawable.readers_topic_family_and_home, 20009200L, 20009201L, 20009204L, 20009203L, 20009202L, 20009205L);

        put(R.drawable.readers_topic_career, 20009301L, 20009300L, 20009305L, 20009303L, 20009304L, 20009306L);

        put(R.drawable.readers_method_medium, 20009401L, 20009402L, 20009403L, 20009404L, 20009400L, 20009405L);

    }

    /**
     * Points each given id at the same icon. An id passed in two calls keeps the icon from the
     * later call.
     */
    private static void put(final int imageResId, final Long... ids) {
        for (Long id : ids) {
            icons.put(id, imageResId);
        }
    }

    // Falls back to the parent category's icon, or 0 if none is known
    public static Integer getIconById(final Long id) {
        Integer icon = getIcons().get(id);
        if (icon == null) {
            Categories categories = Categories.getCategoryByParentCategoryNo(id);
            if (categories != null) {
                icon = categories.getParentIcon();
            }
        }
        // Unboxes the result to a plain number. For example, 20050300 gives the psychic drawable,
        // while an id missing from the map and with no parent category gives 0.
        return icon == null ? 0 : icon;
    }
}
