/*
 * Scores a plan list's price trend by filtering it with ActivePlanFilter.filterValidPlans, then
 * comparing the amounts of the first and last remaining plans.
 */
package app.subscription;

import com.garsanor.subx.vo.PresetPlan;
import com.garsanor.subx.vo.PresetPlanWithCurrency;
import com.garsanor.subx.vo.QualityLevel;

import app.math.MathUtils;

import java.util.List;

import collections.CollectionUtils2;

/**
 * プリセットプランの価格スコアを算出するクラス。
 * 対象となるプランのうち最初と最後のプランの金額を比較し、
 * その変化率に応じて良・普通・悪のいずれかのレベルとして評価する。
 */
public final class PlanPriceScoreCalculator {

  public final ActivePlanFilter planFilter;

  public PlanPriceScoreCalculator(ActivePlanFilter getPriceHistoryScorePlansUseCase) {
    this.planFilter = getPriceHistoryScorePlansUseCase;
  }

  public final QualityLevel calculateScore(List plans) {
    List filteredPlans = ActivePlanFilter.filterValidPlans(plans);
    PresetPlanWithCurrency firstPlan = (PresetPlanWithCurrency) CollectionUtils2.firstOrNull(filteredPlans);
    // Missing plans or PresetPlans default the amounts to 1.0, so an empty list scores 0 percent
    // and GOOD.
    double lastAmount = 1.0;
    PresetPlan firstPresetPlan;
    double firstAmount;
    if (firstPlan != null && (firstPresetPlan = firstPlan.getPresetPlan()) != null) {
      firstAmount = firstPresetPlan.getAmount();
    } else {
      firstAmount = 1.0;
    }
    PresetPlanWithCurrency lastPlan = (PresetPlanWithCurrency) CollectionUtils2.lastOrNull(filteredPlans);
    if (lastPlan != null) {
      PresetPlan lastPresetPlan = lastPlan.getPresetPlan();
      if (lastPresetPlan != null) {
        lastAmount = lastPresetPlan.getAmount();
      }
    }
    // 最初の金額に対する値下がり率（%）。負の値は値上がりを表す
    int changePercent = MathUtils.roundToInt((1 - lastAmount / firstAmount) * 100);
    // With a first amount of 1000, a last amount of 900 gives 10 and GOOD, 1500 gives -50 and
    // NORMAL, and 2000 or more gives -100 or less and BAD.
    return changePercent <= -100
        ? QualityLevel.BAD
        : changePercent >= 0 ? QualityLevel.GOOD : QualityLevel.NORMAL;
  }
}
