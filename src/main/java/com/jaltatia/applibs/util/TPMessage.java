package com.jaltatia.applibs.util;

/**
 * A message between the player engines and the render component: an id, two int parameters, a
 * long parameter, a sequence number and a payload whose used length is the data length. The
 * setters return the message itself.
 */
public interface TPMessage {

    TPByteArray array();

    TPMessage copyFrom(TPMessage msg);

    int getDataLength();

    int getID();

    int getParam0();

    int getParam1();

    long getParamL();

    int getSeqNum();

    TPMessage setDataLength(int len);

    TPMessage setID(int id);

    TPMessage setParam0(int param0);

    TPMessage setParam1(int param1);

    TPMessage setParamL(long paramL);

    TPMessage setSeqNum(int seqNum);
}
