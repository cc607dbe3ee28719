package com.torveria.duapp.common.bean;

/**
 * Real-name authentication facts shared by the pay and finance screens.
 */
public final class RealNameAuth {

    private RealNameAuth() {
    }

    /**
     * Why a bank card is being bound; the scene travels between the screens as an int extra
     * ("scene", "bindBankCardScene"). NORMAL: a plain card binding; REAL_NAME: binding to pass
     * real-name authentication; UNREAL_NAME: binding for a user not yet authenticated.
     */
    public enum BindBankCardScenes {
        NORMAL(0),
        REAL_NAME(1),
        UNREAL_NAME(2);

        private final int scene;

        BindBankCardScenes(int scene) {
            this.scene = scene;
        }

        public int getScene() {
            return scene;
        }
    }
}
