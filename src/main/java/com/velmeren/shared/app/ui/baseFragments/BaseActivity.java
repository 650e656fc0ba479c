package com.velmeren.shared.app.ui.baseFragments;

import com.velmeren.shared.app.base.GeneralBaseActivity;

/**
 * Base class for all activity in general project.
 */
public class BaseActivity extends GeneralBaseActivity {
}
