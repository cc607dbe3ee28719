/*
 * Encodes an instruction with one operand and a 64-bit long constant as five 16-bit units: a
 * header unit built from the operand width, then the literal. matches accepts only an extended
 * context with exactly one operand of valid width and a LongValue. The other methods then cast to
 * those types without checking.
 */
package app.serial;

import constant.LongValue;
import constant.Value;
import format.ExtendedFormatContext;
import format.FormatContext;
import format.OperandFormat;
import java.util.BitSet;
import operand.Operand;
import util.hex.ByteWriter;
import util.hex.InstructionArgs;

/**
 * Format for one operand and a 64-bit literal, written as five 16-bit units.
 */
public final class LongLiteralFormat extends OperandFormat {
   public static final LongLiteralFormat INSTANCE = new LongLiteralFormat();

   @Override
   public final int getSize() {
      return 5;
   }

   @Override
   public final BitSet getBitmask(FormatContext context) {
      BitSet bits = new BitSet(1);
      // Bit 0 records whether the single operand's width is accepted.
      bits.set(0, isValidWidth(((Operand)context.args.get(0)).width));
      return bits;
   }

   @Override
   public final String describe(FormatContext context) {
      StringBuilder builder = new StringBuilder();
      InstructionArgs args = context.args;
      Value value = ((ExtendedFormatContext)context).value;
      builder.append(((Operand)args.get(0)).toDisplayString());
      builder.append(", ");
      builder.append(describeValue(value));
      return builder.toString();
   }

   @Override
   public final String formatValue(FormatContext context) {
      // Formats the literal as 64 bits, the full width of the stored long.
      return formatBits(((ExtendedFormatContext)context).value, 64);
   }

   @Override
   public final boolean matches(FormatContext context) {
      InstructionArgs args = context.args;
      if (context instanceof ExtendedFormatContext && args.operands.length == 1 && isValidWidth(((Operand)args.get(0)).width)) {
         return ((ExtendedFormatContext)context).value instanceof LongValue;
      } else {
         return false;
      }
   }

   @Override
   public final void encode(ByteWriter writer, FormatContext context) {
      InstructionArgs args = context.args;
      long bits = ((LongValue)((ExtendedFormatContext)context).value).bits;
      writer.writeShort(operandHeader(context, ((Operand)args.get(0)).width));
      // The literal is written low unit first: 0x1122334455667788 gives 0x7788, 0x5566, 0x3344,
      // 0x1122. Each cast to short keeps only the low 16 bits.
      writer.writeShort((short)((int)bits));
      writer.writeShort((short)((int)(bits >> 16)));
      writer.writeShort((short)((int)(bits >> 32)));
      writer.writeShort((short)((int)(bits >> 48)));
   }
}
