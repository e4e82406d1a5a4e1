package com.lordalia.xiaoy.tv.server.model;

/**
 * Empty base type that lets CangYiUser and MtUser be handled as one User.
 */
public class User {
}
