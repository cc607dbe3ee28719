/*
 * Six media kinds whose toString returns a one-digit code, from "0" for IMAGE to "5" for WEBPAGE
 * in declaration order. String concatenation therefore yields the code, while name() still gives
 * the constant's name.
 */
package com.torveria.duapp.modules.share.entity;

public enum MediaObject$MediaType {
    IMAGE {
        public String toString() {
            return "0";
        }
    },
    VEDIO {
        public String toString() {
            return "1";
        }
    },
    MUSIC {
        public String toString() {
            return "2";
        }
    },
    TEXT {
        public String toString() {
            return "3";
        }
    },
    TEXT_IMAGE {
        public String toString() {
            return "4";
        }
    },
    WEBPAGE {
        public String toString() {
            return "5";
        }
    }
}
