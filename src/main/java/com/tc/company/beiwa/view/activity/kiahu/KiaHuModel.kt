/*
 * View model with no members beyond BaseViewModel, supplied as KiaHuActivity's model type.
 */
package com.tc.company.beiwa.view.activity.kiahu

import com.tc.company.beiwa.base.BaseViewModel

class KiaHuModel : BaseViewModel() {
}
