/*
 * Reads the face-loan scene-type config under the key face_loan_sceneType from the store held in
 * FinancialStageKit.config.deviceTask. It returns null when no store is set, and otherwise casts
 * the stored value to FaceLoanSceneTypeConfig.
 */
package com.torveria.duapp.modules.financialstagesdk.helper;

import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit;
import com.torveria.duapp.modules.financialstagesdk.cashloan.model.FaceLoanSceneTypeConfig;

import app.client.FinancialStageConfig;
import app.bridge.ConfigStore;

public final class FaceLoanSceneConfigHelper {
   
   public FaceLoanSceneConfigHelper() {
   }
   
   public static FaceLoanSceneTypeConfig getSceneTypeConfig() {
      FinancialStageConfig config = FinancialStageKit.config;
      ConfigStore store = config.deviceTask;
      if (store != null) {
         return (FaceLoanSceneTypeConfig) store.getValue("face_loan_sceneType", FaceLoanSceneTypeConfig.class, null);
      }
      return null;
   }
}
