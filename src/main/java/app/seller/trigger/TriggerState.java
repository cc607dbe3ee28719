/*
 * States of a trigger request. Most are stateless singletons reached through INSTANCE. Empty,
 * Loading and Ready share ResultBase, so one instanceof check matches any of the three. Empty and
 * Loading have no INSTANCE, so callers compare them by type rather than by identity.
 */
package app.seller.trigger;

import org.jetbrains.annotations.NotNull;

public abstract class TriggerState {
   public static final class Dismissed extends TriggerState {
      @NotNull
      public static final TriggerState.Dismissed INSTANCE = new TriggerState.Dismissed();
   }

   public static final class Expired extends TriggerState {
      @NotNull
      public static final TriggerState.Expired INSTANCE = new TriggerState.Expired();
   }

   public static final class Idle extends TriggerState {
      @NotNull
      public static final TriggerState.Idle INSTANCE = new TriggerState.Idle();
   }

   public static class ResultBase extends TriggerState {
   }

   public static final class Empty extends ResultBase {
   }

   public static final class Failed extends TriggerState {
      @NotNull
      public static final TriggerState.Failed INSTANCE = new TriggerState.Failed();
   }

   public static final class Cancelled extends TriggerState {
      @NotNull
      public static final TriggerState.Cancelled INSTANCE = new TriggerState.Cancelled();
   }

   public static final class Loading extends ResultBase {
   }

   public static final class Ready extends ResultBase {
      @NotNull
      public static final TriggerState.Ready INSTANCE = new TriggerState.Ready();
   }
}
