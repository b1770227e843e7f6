// Stand-in for Minecraft's NbtIo: reads and writes gzipped binary NBT, the format of the game's saves and structures.
package net.minecraft.nbt;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class NbtIo {
	public static void writeCompressed(CompoundTag tag, Path path) throws IOException {
		Files.createDirectories(path.toAbsolutePath().getParent());
		try (DataOutputStream out = new DataOutputStream(new GZIPOutputStream(Files.newOutputStream(path)))) {
			out.writeByte(10);
			out.writeUTF("");
			writeCompound(tag, out);
		}
	}

	public static CompoundTag readCompressed(Path path) throws IOException {
		try (DataInputStream in = new DataInputStream(new GZIPInputStream(Files.newInputStream(path)))) {
			return (CompoundTag) readNamed(in);
		}
	}

	public static CompoundTag read(java.io.DataInput in) throws IOException {
		return (CompoundTag) readNamed(in);
	}

	public static void write(CompoundTag tag, java.io.DataOutput out) throws IOException {
		out.writeByte(10);
		out.writeUTF("");
		writeCompound(tag, out);
	}

	/**
	 * A root that is not a compound surfaces as a ClassCastException in read and readCompressed,
	 * where the game throws an IOException.
	 */
	private static Object readNamed(java.io.DataInput in) throws IOException {
		int type = in.readByte();
		in.readUTF();
		return readPayload(type, in);
	}

	/**
	 * byte[] and long[] have no case, so a tag holding the byte or long arrays that readPayload
	 * returns for types 7 and 12 cannot be written back, unlike in the game.
	 */
	private static int typeOf(Object v) {
		if (v instanceof Byte) return 1;
		if (v instanceof Short) return 2;
		if (v instanceof Integer) return 3;
		if (v instanceof Long) return 4;
		if (v instanceof Float) return 5;
		if (v instanceof Double) return 6;
		if (v instanceof String) return 8;
		if (v instanceof ListTag) return 9;
		if (v instanceof CompoundTag) return 10;
		if (v instanceof int[]) return 11;
		throw new IllegalArgumentException("Not an NBT value: " + v);
	}

	private static void writeCompound(CompoundTag tag, java.io.DataOutput out) throws IOException {
		for (Map.Entry<String, Object> e : tag.values.entrySet()) {
			out.writeByte(typeOf(e.getValue()));
			out.writeUTF(e.getKey());
			writePayload(e.getValue(), out);
		}
		out.writeByte(0);
	}

	private static void writePayload(Object v, java.io.DataOutput out) throws IOException {
		switch (typeOf(v)) {
			case 1 -> out.writeByte((Byte) v);
			case 2 -> out.writeShort((Short) v);
			case 3 -> out.writeInt((Integer) v);
			case 4 -> out.writeLong((Long) v);
			case 5 -> out.writeFloat((Float) v);
			case 6 -> out.writeDouble((Double) v);
			case 8 -> out.writeUTF((String) v);
			case 9 -> {
				ListTag list = (ListTag) v;
				out.writeByte(list.isEmpty() ? 0 : typeOf(list.get(0)));
				out.writeInt(list.size());
				for (Object o : list)
					writePayload(o, out);
			}
			case 10 -> writeCompound((CompoundTag) v, out);
			case 11 -> {
				int[] a = (int[]) v;
				out.writeInt(a.length);
				for (int i : a)
					out.writeInt(i);
			}
			default -> throw new IllegalStateException();
		}
	}

	private static Object readPayload(int type, java.io.DataInput in) throws IOException {
		switch (type) {
			case 1: return in.readByte();
			case 2: return in.readShort();
			case 3: return in.readInt();
			case 4: return in.readLong();
			case 5: return in.readFloat();
			case 6: return in.readDouble();
			case 7: {
				byte[] b = new byte[in.readInt()];
				in.readFully(b);
				return b;
			}
			case 8: return in.readUTF();
			case 9: {
				int inner = in.readByte();
				int n = in.readInt();
				ListTag list = new ListTag();
				for (int i = 0; i < n; i++)
					list.add(readPayload(inner, in));
				return list;
			}
			case 10: {
				CompoundTag tag = new CompoundTag();
				int t;
				while ((t = in.readByte()) != 0) {
					String name = in.readUTF();
					tag.values.put(name, readPayload(t, in));
				}
				return tag;
			}
			case 11: {
				int[] a = new int[in.readInt()];
				for (int i = 0; i < a.length; i++)
					a[i] = in.readInt();
				return a;
			}
			case 12: {
				long[] a = new long[in.readInt()];
				for (int i = 0; i < a.length; i++)
					a[i] = in.readLong();
				return a;
			}
			default: throw new IOException("Bad NBT type " + type);
		}
	}
}
