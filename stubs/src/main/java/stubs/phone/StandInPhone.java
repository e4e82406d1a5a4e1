// Stands in for the phone controller app (a device that can't be had here): a phone on the LAN that
// finds the TV, asks to join its game, sends keys, touches and data and receives the TV's commands,
// speaking the TV's controller protocol over loopback.
// Discovery is UDP text on port 19100 ("NOTIFY:<device>", "SEARCH:Type=..", "BYEBYE:<device>"), sent
// from the phone's own address (e.g. 127.0.0.2, which the TV's own-address filter lets through).
// Commands are frames [u8 type][u8 cmd][i32 length of itself, argc and args][u8 argc][args],
// big-endian, each argument a tag byte and its value; they come over the phone's TCP server (the TV
// connects to it), a TCP link to the TV's command port, or the phone's UDP socket.
package stubs.phone;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class StandInPhone implements Closeable {
    public static final int DISCOVERY_PORT = 19100;

    /** A command from the TV. */
    public static final class Frame {
        public final int type;
        public final int cmd;
        public final Object[] args;

        Frame(int type, int cmd, Object[] args) {
            this.type = type;
            this.cmd = cmd;
            this.args = args;
        }

        @Override
        public String toString() {
            Object[] shown = args.clone();
            for (int i = 0; i < shown.length; i++) {
                if (shown[i] instanceof byte[]) {
                    shown[i] = "byte[" + ((byte[]) shown[i]).length + "]";
                }
            }
            return type + "/" + cmd + " " + Arrays.deepToString(shown);
        }
    }

    private final String ip;
    private final String name;
    private final String uuid;
    private final DatagramSocket discovery;
    private final ServerSocket server;
    private final DatagramSocket udp;
    private final BlockingQueue<Frame> inbox = new LinkedBlockingQueue<Frame>();
    private volatile Socket link;
    private volatile String tvHost;
    private volatile int tvTcpPort;
    private volatile int tvUdpPort;
    private volatile boolean closed;

    /** A phone at ip (a loopback address other than the TV's): discovery, TCP and UDP sockets open. */
    public StandInPhone(String ip, String name, String uuid) throws IOException {
        this.ip = ip;
        this.name = name;
        this.uuid = uuid;
        InetAddress address = InetAddress.getByName(ip);
        discovery = new DatagramSocket(null);
        discovery.setReuseAddress(true);
        discovery.bind(new InetSocketAddress(address, DISCOVERY_PORT));
        server = new ServerSocket(0, 4, address);
        udp = new DatagramSocket(0, address);
        start(this::listenDiscovery);
        start(this::acceptTv);
        start(this::listenUdp);
    }

    public String notifyMessage() {
        return "NOTIFY:Type=GameClient;Name=" + name + ";UUID=" + uuid + ";IP=" + ip
                + ";TcpPort=" + server.getLocalPort() + ";UdpPort=" + udp.getLocalPort();
    }

    /** Announces the phone to a TV listening at tvAddress (where a LAN phone would multicast). */
    public void announce(String tvAddress) throws IOException {
        sendText(notifyMessage(), tvAddress);
    }

    /** Asks TVs at tvAddress to announce themselves; the answer sets the TV this phone talks to. */
    public void search(String tvAddress) throws IOException {
        sendText("SEARCH:Type=GameServer", tvAddress);
    }

    public void byebye(String tvAddress) throws IOException {
        sendText("BYEBYE:" + notifyMessage().substring(7), tvAddress);
    }

    /** Opens a TCP link to the TV's command port (as from its QR code); later sends go through it. */
    public void connect(String host, int tcpPort, int udpPort) throws IOException {
        tvHost = host;
        tvTcpPort = tcpPort;
        tvUdpPort = udpPort;
        Socket socket = new Socket();
        socket.bind(new InetSocketAddress(ip, 0));
        socket.connect(new InetSocketAddress(host, tcpPort), 5000);
        link = socket;
        start(() -> read(socket));
    }

    /** Sends a command over the last TCP link (the TV's connection to this phone, or connect's). */
    public synchronized void send(int type, int cmd, Object... args) throws IOException {
        Socket socket = link;
        if (socket == null || socket.isClosed()) {
            connect(tvHost, tvTcpPort, tvUdpPort);
            socket = link;
        }
        socket.getOutputStream().write(frame(type, cmd, args));
    }

    public void sendUdp(int type, int cmd, Object... args) throws IOException {
        byte[] data = frame(type, cmd, args);
        udp.send(new DatagramPacket(data, data.length, InetAddress.getByName(tvHost), tvUdpPort));
    }

    /** 1/22 controller info, then 1/27 join, with the same arguments. */
    public void askToJoin() throws IOException {
        Object[] info = {"StandIn", "SP-1", "13800000000", "imsi-" + uuid, "imei-" + uuid, "1080x1920",
                name, uuid, server.getLocalPort(), udp.getLocalPort()};
        send(1, 22, info);
        send(1, 27, info);
    }

    /** A key (3/22) with KeyEvent's action and key code. */
    public void key(int action, int keyCode) throws IOException {
        send(3, 22, (byte) action, keyCode);
    }

    /** A touch (3/21) at x, y given as fractions of the screen. */
    public void touch(int action, float x, float y) throws IOException {
        send(3, 21, (byte) action, x, y);
    }

    /** Game data for the game (5/21). */
    public void sendData(byte[] data) throws IOException {
        send(5, 21, (Object) data);
    }

    /** The next command of this type and number from the TV (others before it are passed over). */
    public Frame await(int type, int cmd, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        Frame frame;
        do {
            frame = inbox.poll(Math.max(0, end - System.currentTimeMillis()), TimeUnit.MILLISECONDS);
        } while (frame != null && (frame.type != type || frame.cmd != cmd));
        return frame;
    }

    @Override
    public void close() throws IOException {
        closed = true;
        discovery.close();
        server.close();
        udp.close();
        Socket socket = link;
        if (socket != null) {
            socket.close();
        }
    }

    private void start(Runnable task) {
        Thread thread = new Thread(task, "stand-in phone " + ip);
        thread.setDaemon(true);
        thread.start();
    }

    private void sendText(String text, String host) throws IOException {
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        discovery.send(new DatagramPacket(data, data.length, InetAddress.getByName(host), DISCOVERY_PORT));
    }

    private void listenDiscovery() {
        byte[] buffer = new byte[548];
        try {
            while (!closed) {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                discovery.receive(packet);
                String from = packet.getAddress().getHostAddress();
                String[] items = new String(buffer, 0, packet.getLength(), StandardCharsets.UTF_8).split(":|=|;");
                if (items.length < 3) {
                    continue;
                }
                if (items[0].equals("SEARCH") && items[2].equals("GameClient")) {
                    sendText(notifyMessage(), from);
                } else if (items[0].equals("NOTIFY") && items[2].equals("GameServer") && items.length >= 13) {
                    tvHost = from;
                    tvTcpPort = Integer.parseInt(items[10]);
                    tvUdpPort = Integer.parseInt(items[12]);
                } else if (items[0].equals("BYEBYE") && from.equals(tvHost)) {
                    tvHost = null;
                }
            }
        } catch (IOException | RuntimeException e) {
            if (!closed) {
                e.printStackTrace();
            }
        }
    }

    private void acceptTv() {
        try {
            while (!closed) {
                Socket socket = server.accept();
                link = socket;
                start(() -> read(socket));
            }
        } catch (IOException e) {
            // closed
        }
    }

    private void read(Socket socket) {
        try {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            while (true) {
                int type = in.readUnsignedByte();
                int cmd = in.readUnsignedByte();
                byte[] body = new byte[in.readInt() - 4];
                in.readFully(body);
                received(type, cmd, ByteBuffer.wrap(body));
            }
        } catch (IOException e) {
            // the TV or this phone closed the link
        }
    }

    private void listenUdp() {
        byte[] buffer = new byte[8192];
        try {
            while (!closed) {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                udp.receive(packet);
                ByteBuffer in = ByteBuffer.wrap(buffer, 0, packet.getLength());
                int type = in.get() & 0xff;
                int cmd = in.get() & 0xff;
                in.getInt();
                received(type, cmd, in);
            }
        } catch (IOException e) {
            // closed
        }
    }

    private void received(int type, int cmd, ByteBuffer in) throws IOException {
        Object[] args = new Object[in.get() & 0xff];
        for (int i = 0; i < args.length; i++) {
            args[i] = decode(in);
        }
        Frame frame = new Frame(type, cmd, args);
        System.out.println("phone " + ip + " got " + frame);
        if (type == 1 && cmd == 21) {
            send(1, 21); // heartbeat answered
        }
        inbox.add(frame);
    }

    static byte[] frame(int type, int cmd, Object[] args) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(body);
        out.writeByte(args.length);
        for (Object arg : args) {
            encode(arg, out);
        }
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        DataOutputStream head = new DataOutputStream(frame);
        head.writeByte(type);
        head.writeByte(cmd);
        head.writeInt(4 + body.size());
        body.writeTo(frame);
        return frame.toByteArray();
    }

    /** The tags of the values a phone sends. */
    static void encode(Object value, DataOutputStream out) throws IOException {
        if (value == null) {
            out.writeByte(-1);
        } else if (value instanceof Integer) {
            out.writeByte(1);
            out.writeInt((Integer) value);
        } else if (value instanceof Long) {
            out.writeByte(2);
            out.writeLong((Long) value);
        } else if (value instanceof Float) {
            out.writeByte(3);
            out.writeFloat((Float) value);
        } else if (value instanceof String) {
            byte[] bytes = ((String) value).getBytes(StandardCharsets.UTF_8);
            out.writeByte(5);
            out.writeInt(bytes.length);
            out.write(bytes);
        } else if (value instanceof byte[]) {
            out.writeByte(6);
            out.writeInt(((byte[]) value).length);
            out.write((byte[]) value);
        } else if (value instanceof Boolean) {
            out.writeByte(7);
            out.writeByte((Boolean) value ? 1 : 0);
        } else if (value instanceof float[]) {
            out.writeByte(11);
            out.writeInt(((float[]) value).length);
            for (float f : (float[]) value) {
                out.writeFloat(f);
            }
        } else if (value instanceof Byte) {
            out.writeByte(17);
            out.writeByte((Byte) value);
        } else {
            throw new IllegalArgumentException("no phone value of " + value.getClass());
        }
    }

    /** The tags of the values the TV sends; an object (15) is passed over by its size. */
    static Object decode(ByteBuffer in) {
        int tag = in.get();
        switch (tag) {
            case -1: return null;
            case 0: return in.getShort();
            case 1: return in.getInt();
            case 2: return in.getLong();
            case 3: return in.getFloat();
            case 4: return in.getDouble();
            case 5: return string(in, in.getInt());
            case 6: {
                byte[] bytes = new byte[in.getInt()];
                in.get(bytes);
                return bytes;
            }
            case 7: return in.get() == 1;
            case 8: {
                short[] values = new short[in.getInt()];
                for (int i = 0; i < values.length; i++) values[i] = in.getShort();
                return values;
            }
            case 9: {
                int[] values = new int[in.getInt()];
                for (int i = 0; i < values.length; i++) values[i] = in.getInt();
                return values;
            }
            case 10: {
                long[] values = new long[in.getInt()];
                for (int i = 0; i < values.length; i++) values[i] = in.getLong();
                return values;
            }
            case 11: {
                float[] values = new float[in.getInt()];
                for (int i = 0; i < values.length; i++) values[i] = in.getFloat();
                return values;
            }
            case 12: {
                double[] values = new double[in.getInt()];
                for (int i = 0; i < values.length; i++) values[i] = in.getDouble();
                return values;
            }
            case 13: {
                String[] values = new String[in.getInt()];
                for (int i = 0; i < values.length; i++) values[i] = string(in, in.getInt());
                return values;
            }
            case 15: {
                int start = in.position();
                in.position(start + in.getInt());
                return null;
            }
            case 16:
            case 18: {
                List<Object> values = new ArrayList<Object>();
                for (int i = in.getInt(); i > 0; i--) values.add(decode(in));
                return tag == 16 ? values : values.toArray();
            }
            case 17: return in.get();
            default: throw new IllegalArgumentException("unknown value tag " + tag);
        }
    }

    private static String string(ByteBuffer in, int length) {
        if (length < 0) {
            return null;
        }
        String value = new String(in.array(), in.arrayOffset() + in.position(), length, StandardCharsets.UTF_8);
        in.position(in.position() + length);
        return value;
    }
}
