package app.compose.screens

import app.adhd.screens.adhdItem
import app.compose.buttons.ActionText
import app.compose.cards.FeatureCard
import app.compose.header.ScreenContentGlobal
import app.compose.slots.ContentSlot
import app.questions.ui.localizedString
import app.theme.AppColors

/**
 * state supplies all text and the feature list. onAction and onNext go only to
 * ScreenContentGlobal, and onRetry goes only to the bottom ActionText.
 */
class ScaffoldContent(
    val state: UiDescription,
    val onAction: () -> Unit,
    val onNext: () -> Unit,
    val onRetry: () -> Unit
) : ContentSlot {
  override fun invoke(innerPadding: B.t0_2, composer: R.m_2, changed: Int) {
    var dirty: Int = changed
    // Bits under mask 0xe describe innerPadding. When the caller leaves them zero, they are filled
    // here with 4 or 2 based on composer.f(innerPadding), which decides whether the skip check
    // below can pass.
    if ((changed and 0xe) == 0) {
      dirty = changed or (if ((composer as R.q_2).f(innerPadding)) 4 else 2)
    }
    // Skips the content when the padding is unchanged and the composer allows skipping.
    if ((dirty and 0x5b) == 18 && (composer as R.q_2).B()) {
      (composer as R.q_2).O()
    } else {
      val centerHorizontally: d0.e_2 = d0.b_2.x
      val modifier: d0.l_2 = d0.l_2.a
      val columnModifier: d0.o_2 = u1.a_2.e(
          androidx.compose.foundation.a_2.b(
              androidx.compose.foundation.layout.c_2.d(
                  androidx.compose.foundation.layout.a_2.i(modifier, innerPadding), 1.0f),
              AppColors.background, k0.T_2.a_3),
          u1.a_2.d(composer))
      val measurePolicy: B.A_2 = B.y_2.a(B.l_2.b, centerHorizontally, composer, 48)
      val composerImpl: R.q_2 = composer as R.q_2
      val compoundKeyHash: Int = composerImpl.P
      val localMap: R.l0_2 = composerImpl.m()
      val materialized: d0.o_2 = d0.a_2.d(composer, columnModifier)
      val nodeFactory: C0.i_2 = C0.j.b
      composerImpl.Y()
      if (composerImpl.O) {
        composerImpl.l(nodeFactory)
      } else {
        composerImpl.h0()
      }
      R.d_2.T(composer, measurePolicy, C0.j.f)
      R.d_2.T(composer, localMap, C0.j.e)
      val setKeyHash: C0.h_2 = C0.j.g
      if (composerImpl.O || composerImpl.K() != compoundKeyHash) {
        com.google.android.recaptcha.internal.a_2.v(compoundKeyHash, composerImpl, compoundKeyHash, setKeyHash)
      }
      R.d_2.T(composer, materialized, C0.j.d)
      ScreenContentGlobal(state, onAction, onNext, composer, 8)
      adhdItem(state, composer, 8)
      val spacing = 16f
      // Each feature card is followed by another 16f spacer. With three features there are four
      // spacers in total before the flexible filler.
      B.e_2.b(composer, androidx.compose.foundation.layout.c_2.f(modifier, spacing))
      composerImpl.U(649832952)
      for (feature: FeatureItem in state.features) {
        FeatureCard(feature.icon, feature.title, feature.description, composer, 8)
        B.e_2.b(composer, androidx.compose.foundation.layout.c_2.f(modifier, spacing))
      }
      composerImpl.q(false)
      // This filler sits between the last feature spacer and the bottom action text.
      B.e_2.b(composer, B.B_2.b(modifier))
      val buttonModifier: d0.o_2 = androidx.compose.foundation.layout.a_2.j(
          androidx.compose.foundation.layout.c_2.e(modifier, 1.0f), 24f)
      val title: String = localizedString(composer, state.title)
      val background: Long = AppColors.background
      // ActionText is handed onRetry rather than onAction, and its label is state.title resolved
      // through localizedString.
      ActionText(buttonModifier, title, k0.x_2(background), false,
          k0.x_2(AppColors.buttonContent), null, null, onRetry, composer, 6, 104)
      composerImpl.q(true)
    }
  }
}
