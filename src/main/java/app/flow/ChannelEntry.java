/*
 * Value pair of a channel and a received flag, which starts false; equality and hashing cover both
 * fields.
 */
package app.flow;

import app.channels.MessageChannel;
import app.checks.Checks;

public final class ChannelEntry {
   public final MessageChannel channel;
   /**
    * Public and mutable, yet part of both hashCode and equals, so flipping it while the entry sits
    * in a hash-based collection changes where it hashes.
    */
   public boolean _receivedValue;

   public ChannelEntry(MessageChannel channel) {
      Checks.paramNotNull(channel, "channel");
      this.channel = channel;
      this._receivedValue = false;
   }

   @Override
   public final String toString() {
      return "ChannelEntry(channel=" + this.channel + ", _receivedValue=" + this._receivedValue + ")";
   }

   @Override
   public final int hashCode() {
      MessageChannel channel = this.channel;
      // The channel's hash times 31, plus 1 when the flag is set; a channel hashing to 5 gives 156
      // with the flag set and 155 with it clear.
      int result = (channel != null ? channel.hashCode() : 0) * 31;
      int received = this._receivedValue ? 1 : 0;
      return result + (received != 0 ? 1 : received);
   }

   @Override
   public final boolean equals(Object other) {
      // The same instance is equal; otherwise only another ChannelEntry whose channel
      // Checks.areEqual accepts and whose flag matches.
      if (this != other) {
         if (other instanceof ChannelEntry) {
            ChannelEntry entry = (ChannelEntry)other;
            MessageChannel channel = entry.channel;
            if (Checks.areEqual(this.channel, channel) && this._receivedValue == entry._receivedValue) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
